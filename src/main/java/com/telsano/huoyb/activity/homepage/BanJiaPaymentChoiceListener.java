package com.telsano.huoyb.activity.homepage;

import android.content.DialogInterface;

class BanJiaPaymentChoiceListener implements DialogInterface.OnClickListener {
	BanJiaPaymentChoiceListener(BanJia owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
