/*
 * Shows a dialog holding a date picker and a 24-hour time picker, both started from one stored
 * Calendar; on confirm the chosen minute is written back into that Calendar and handed to the
 * listener. setTime must come before show to change the start value, and the listener must be set
 * before the user confirms. Cancelling leaves the Calendar unchanged and calls nothing.
 */
package com.telsano.huoyb.util.timepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.telsano.huoyb.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择器: 对话框中选择年月日时分, 确定时回调选中的时间
 */
public class TimePicker {
	public enum Mode { ALL }

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private Context context;
	private Calendar calendar = Calendar.getInstance();// 对话框打开时显示的时间
	private OnTimeSelectListener listener;

	// Mode只有ALL(年月日时分)
	public TimePicker(Context context, Mode mode) {
		// The mode argument is ignored; each dialog offers both date and time.
		this.context = context;
	}

	public void setTime(Date date) {
		this.calendar.setTime(date);
	}

	// Android自带的选择器不能循环滚动, 此设置不起作用
	public void setCyclic(boolean cyclic) {
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_time_picker, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
		final android.widget.TimePicker timePicker = (android.widget.TimePicker) view.findViewById(R.id.time_picker);
		// Calendar and DatePicker both count months from 0, so the month passes through unchanged.
		datePicker.updateDate(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH),
				this.calendar.get(Calendar.DAY_OF_MONTH));
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(this.calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(this.calendar.get(Calendar.MINUTE));
		new AlertDialog.Builder(this.context).setTitle("选择时间").setView(view)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					// set replaces only year to minute, so seconds and milliseconds keep whatever
					// the Calendar held before.
					public void onClick(DialogInterface dialog, int which) {
						// 下次打开时从选中的时间开始
						calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
								timePicker.getCurrentHour(), timePicker.getCurrentMinute());
						listener.onTimeSelect(calendar.getTime());
					}
				}).setNegativeButton("取消", null).show();
	}
}
