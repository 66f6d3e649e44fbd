package com.telsano.huoyb.activity.homepage;

import android.content.DialogInterface;

class PaymentChoiceListener2 implements DialogInterface.OnClickListener {
	PaymentChoiceListener2(TongCheng owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
