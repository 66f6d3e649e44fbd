/*
 * Closes the payment-method dialog and leaves the order alone; the BanJia argument is accepted but
 * not stored.
 */
package com.telsano.huoyb.activity.homepage;

import android.content.DialogInterface;

// 取消付款方式选择
class BanJiaPaymentCancelListener implements DialogInterface.OnClickListener {
	BanJiaPaymentCancelListener(BanJia banJia) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
