/*
 * Supplies the device's ANDROID_ID as the user id and its last cached GPS position as
 * "latitude,longitude" text.
 */
package com.telsano.huoyb.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 设备信息: 用户id与当前位置
 */
public class DeviceInfo {

	// 用户id即设备id
	public static String getUserId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	// 最后一次定位, 格式为"纬度,经度", 没有定位时为null
	public static String getLocation(Context context) {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// Only the cached GPS fix is read and no new fix is requested, so the result can be stale
		// or null; latitude 31.0 and longitude 121.0 give "31.0,121.0".
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null)
			return null;
		return location.getLatitude() + "," + location.getLongitude();
	}
}
