/*
 * An indeterminate progress dialog showing a message, with a drawable resource as its spinner.
 */
package com.telsano.huoyb.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载对话框: 显示提示文字和帧动画
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context, String message, int animRes) {
		super(context);
		setMessage(message);
		setIndeterminate(true);
		// getDrawable(int, Theme) needs API 21 or later; a null theme loads it unthemed.
		setIndeterminateDrawable(context.getResources().getDrawable(animRes, null));
	}
}
