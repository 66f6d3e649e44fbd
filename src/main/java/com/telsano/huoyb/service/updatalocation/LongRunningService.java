package com.telsano.huoyb.service.updatalocation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LongRunningService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
