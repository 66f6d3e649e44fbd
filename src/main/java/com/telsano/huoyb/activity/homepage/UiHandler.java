package com.telsano.huoyb.activity.homepage;

import android.os.Handler;

class UiHandler extends Handler {
	UiHandler(TongCheng owner) {
	}
}
