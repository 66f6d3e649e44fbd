/*
 * Does no loading itself; it only posts the loading dialog's dismissal to the UI thread.
 */
package com.telsano.huoyb.activity.homepage;

/**
 * 订单详情的加载任务: 订单数据已随界面传入, 完成后在界面线程关闭加载对话框
 */
class LoadTask implements Runnable {
	final ReleaseOrderInfoA owner;

	LoadTask(ReleaseOrderInfoA owner) {
		this.owner = owner;
	}

	public void run() {
		owner.runOnUiThread(new Runnable() {
			public void run() {
				owner.loadingDialog.dismiss();
			}
		});
	}
}
