/*
 * Closes the payment-method dialog and leaves the order alone; the TongCheng argument is accepted
 * but not stored.
 */
package com.telsano.huoyb.activity.homepage;

import android.content.DialogInterface;

// 取消付款方式选择
class PaymentCancelListener2 implements DialogInterface.OnClickListener {
	PaymentCancelListener2(TongCheng tongCheng) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
