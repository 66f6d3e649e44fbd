/*
 * Returns the distance in metres between two map coordinates by delegating to
 * Location.distanceBetween.
 */
package com.telsano.huoyb.util;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

/**
 * 计算两点间的距离(米)
 */
public class DistanceUtil {

	public static double getDistance(LatLng start, LatLng end) {
		// One slot suffices because only results[0], the distance, is read.
		float[] results = new float[1];
		Location.distanceBetween(start.latitude, start.longitude,
				end.latitude, end.longitude, results);
		return results[0];
	}
}
