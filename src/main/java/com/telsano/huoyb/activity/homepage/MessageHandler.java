package com.telsano.huoyb.activity.homepage;

import android.os.Handler;

class MessageHandler extends Handler {
	MessageHandler(BanJia owner) {
	}
}
