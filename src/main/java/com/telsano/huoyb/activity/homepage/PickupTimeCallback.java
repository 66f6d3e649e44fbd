package com.telsano.huoyb.activity.homepage;

import java.util.Date;

import com.telsano.huoyb.util.timepicker.TimePicker;

class PickupTimeCallback implements TimePicker.OnTimeSelectListener {
	PickupTimeCallback(Optional owner) {
	}

	public void onTimeSelect(Date date) {
	}
}
