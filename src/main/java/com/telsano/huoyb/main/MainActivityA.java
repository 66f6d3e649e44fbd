/*
 * Main screen as a TabActivity with one tab, which hosts ReceivingOrder. Every onCreate also calls
 * startService for LongRunningService; if the service is already running, that call only delivers
 * another start request.
 */
package com.telsano.huoyb.main;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.telsano.huoyb.activity.homepage.ReceivingOrder;
import com.telsano.huoyb.service.updatalocation.LongRunningService;

/**
 * 主界面: 首页在第一个标签中, 启动时开启后台定位服务
 */
public class MainActivityA extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		// 首页
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("首页")
				.setContent(new Intent(this, ReceivingOrder.class)));
		// 上报位置的后台服务
		startService(new Intent(this, LongRunningService.class));
	}
}
