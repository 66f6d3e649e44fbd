/*
 * Handles the BanJia payment dialog by storing the choice on the owner, then showing the loading
 * dialog and starting the background submission.
 */
package com.telsano.huoyb.activity.homepage;

import android.content.DialogInterface;

/**
 * 选择付款方式后提交订单: 0 在线支付("Z"), 1 现付("X")
 */
class BanJiaPaymentChoiceListener implements DialogInterface.OnClickListener {
	final BanJia owner;

	BanJiaPaymentChoiceListener(BanJia banJia) {
		this.owner = banJia;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 0 also maps to "X".
		this.owner.paymentMethod = (which == 0) ? "Z" : "X";
		dialog.dismiss();
		this.owner.loadingDialog.show();
		this.owner.startBackgroundTask();
	}
}
