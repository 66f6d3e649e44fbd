package com.telsano.huoyb.activity.homepage;

import android.content.DialogInterface;

class PaymentCancelListener2 implements DialogInterface.OnClickListener {
	PaymentCancelListener2(TongCheng owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
