/*
 * Keeps TongCheng's dismantle flag in step with the checkbox and picks one of two owner methods to
 * update the labels.
 */
package com.telsano.huoyb.activity.homepage;

import android.widget.CompoundButton;

/**
 * 全拆座: 把选中状态写入owner的ck_isChecked, 再设置或清除规格文字
 */
class fullDismantleListener implements CompoundButton.OnCheckedChangeListener {
	final TongCheng owner;

	fullDismantleListener(TongCheng tongCheng) {
		this.owner = tongCheng;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Assigned before either owner method runs, so the flag already holds the new state during
		// those calls.
		this.owner.ck_isChecked = isChecked;
		if (isChecked)
			this.owner.setDismantleLabels();
		else
			this.owner.resetLabels();
	}
}
