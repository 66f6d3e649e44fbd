package com.telsano.huoyb.activity.homepage;

import java.util.Date;

import com.telsano.huoyb.util.timepicker.TimePicker;

class ReceiveTimeCallback implements TimePicker.OnTimeSelectListener {
	ReceiveTimeCallback(Optional owner) {
	}

	public void onTimeSelect(Date date) {
	}
}
