package com.telsano.huoyb.activity.homepage;

import android.content.DialogInterface;

class BanJiaPaymentCancelListener implements DialogInterface.OnClickListener {
	BanJiaPaymentCancelListener(BanJia owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
