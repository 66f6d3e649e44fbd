/*
 * Copies the checkbox state into the owner's isFullDisassembly flag and switches its labels to the
 * disassembly text when checked, or resets them.
 */
package com.telsano.huoyb.activity.homepage;

import android.widget.CompoundButton;

class BanJiaCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BanJia owner;

	BanJiaCheckListener(BanJia banJia) {
		this.owner = banJia;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.owner.isFullDisassembly = isChecked;
		if (isChecked)
			this.owner.setDisassemblyLabels();
		else
			this.owner.resetLabels();
	}
}
