/*
 * A CheckBox that toggles on click only when checking is enabled; disabling it also unchecks it.
 */
package com.telsano.huoyb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 标签控件: 允许选中时点击切换选中状态
 */
public class TagView extends CheckBox {
	private boolean checkEnable;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCheckEnable(boolean enable) {
		checkEnable = enable;
		if (!enable)
			setChecked(false);
	}

	@Override
	public void toggle() {
		if (checkEnable)
			super.toggle();
	}
}
