/*
 * Time-picker callback for Optional that formats the chosen date with Optional.formatDateTime and
 * puts it in the pickup-time view.
 */
package com.telsano.huoyb.activity.homepage;

import java.util.Date;

import com.telsano.huoyb.util.timepicker.TimePicker;

// 选中时间后显示在取货时间上
class PickupTimeCallback implements TimePicker.OnTimeSelectListener {
	final Optional owner;

	PickupTimeCallback(Optional optional) {
		this.owner = optional;
	}

	public void onTimeSelect(Date date) {
		this.owner.pickupTimeView.setText(Optional.formatDateTime(date));
	}
}
