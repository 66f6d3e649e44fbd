package com.baidu.mapapi.model;

/**
 * Stand-in for the LatLng class of Baidu's map SDK, which can't be had as a jar here:
 * only the members this app uses (a point of latitude and longitude).
 */
public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
