/*
 * Time-picker callback for Optional that formats the chosen date with Optional.formatDateTime and
 * puts it in the receive-time view.
 */
package com.telsano.huoyb.activity.homepage;

import java.util.Date;

import com.telsano.huoyb.util.timepicker.TimePicker;

// 选中时间后显示在送货时间上
class ReceiveTimeCallback implements TimePicker.OnTimeSelectListener {
	final Optional owner;

	ReceiveTimeCallback(Optional optional) {
		this.owner = optional;
	}

	public void onTimeSelect(Date date) {
		this.owner.receiveTimeView.setText(Optional.formatDateTime(date));
	}
}
