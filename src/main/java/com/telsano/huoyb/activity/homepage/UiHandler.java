/*
 * Handler owned by TongCheng that reacts to DistanceLoader's message; it ignores the message
 * content and reads only submitResult's code.
 */
package com.telsano.huoyb.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 在UI线程关闭加载框并提示提交结果
class UiHandler extends Handler {
	final TongCheng owner;

	UiHandler(TongCheng tongCheng) {
		this.owner = tongCheng;
	}

	@Override
	public void handleMessage(Message msg) {
		this.owner.loadingDialog.dismiss();
		// equals is called on the literal, so a null code counts as a failure instead of throwing.
		if ("S".equals(this.owner.submitResult.getCode()))
			Toast.makeText(this.owner, "下单成功", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this.owner, "下单失败,请稍后重试", Toast.LENGTH_SHORT).show();
	}
}
