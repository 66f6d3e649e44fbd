/*
 * Shows the message layout and loads no data; back closes the screen with the reverse slide
 * animation.
 */
package com.telsano.huoyb.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;

/**
 * 功能:我的消息
 */
public class MineMessageA extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_message);
	}

	// 返回
	public void back(View view) {
		finish();
		// Called right after finish, which is when the platform applies this pair of exit
		// animations.
		overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
	}
}
