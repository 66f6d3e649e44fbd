package com.telsano.huoyb.util.timepicker;

import android.content.Context;

import java.util.Date;

public class TimePicker {
	public enum Mode { ALL }

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	public TimePicker(Context context, Mode mode) {
	}

	public void setTime(Date date) {
	}

	public void setCyclic(boolean cyclic) {
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
	}

	public void show() {
	}
}
