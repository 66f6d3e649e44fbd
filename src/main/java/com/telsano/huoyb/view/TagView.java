package com.telsano.huoyb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TagView extends CheckBox {
	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCheckEnable(boolean enable) {
	}
}
