/*
 * Starts a timer when the service is created that sends the device id and last GPS fix to the
 * server at once and then every minute, until the service is destroyed.
 */
package com.telsano.huoyb.service.updatalocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telsano.huoyb.service.api2.ServerApi;
import com.telsano.huoyb.util.DeviceInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 后台服务: 定时向服务器上报当前位置
 */
public class LongRunningService extends Service {
	// 上报间隔, 一分钟
	private static final long INTERVAL = 60 * 1000;
	private Timer timer;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Daemon timer thread; the upload runs on it, off the main thread, and sends a null
		// location when no GPS fix is cached.
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				ServerApi.updateLocation(DeviceInfo.getUserId(LongRunningService.this),
						DeviceInfo.getLocation(LongRunningService.this));
			}
		}, 0, INTERVAL);
	}

	// 服务结束时停止上报
	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
