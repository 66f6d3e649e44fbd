/*
 * Robolectric tests that drive the order screens against the replacement server started by the
 * class rule: adding an order and opening it from the task list, cancelling it with and without
 * server success, loading the payment page, and picking vehicle tags. Server results arrive
 * asynchronously, so the tests poll with waitFor, which idles the main looper between checks, and
 * they confirm server state through ServerApi after UI actions.
 */
package com.telsano.huoyb.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.telsano.huoyb.ReplacementServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.ReplacementServer;
import com.telsano.huoyb.main.MainActivityA;
import com.telsano.huoyb.activity.orders.OrdersA;
import com.telsano.huoyb.service.api.HuoybApi;
import com.telsano.huoyb.service.api2.ServerApi;
import com.telsano.huoyb.util.HttpResult;
import com.telsano.huoyb.view.TagListView;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Order detail and its cancelling, the payment page, and the vehicle tag picker. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	/**
	 * One server serves the whole class, so orders added by one test remain for later ones; the
	 * first test's city name is used nowhere else here, keeping its task-list lookup unambiguous.
	 */
	@ClassRule
	public static ReplacementServer server = new ReplacementServer();
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void listedOrderShowsAndIsCancelledWithReason() throws Exception {
		HttpResult added = HuoybApi.addSimpleReceipt(context, "2024-05-01 09:00", "家具", "沙发", "800", "小面包车",
				"详情市", "人民路1号", "解放路2号", "张三", "13800000001", "李四", "13800000002", "轻放", null,
				"31.0,121.0|31.1,121.1", "0", "45.5", "0", "Z", null, "T", "2024-05-01 12:00", "45.5");
		// "S" confirms the server answered 200 before any screen is opened.
		assertEquals("S", added.getCode());
		ReleaseOrderInfoA info = openFromOrders("详情市");
		assertEquals("立即付款", text(info, R.id.tv_paymentType));
		assertEquals("45.5", text(info, R.id.tv_shippingCost));
		assertEquals("人民路1号", text(info, R.id.tv_deliveryPlace));
		assertEquals("解放路2号", text(info, R.id.tv_receivingLand));
		assertEquals("沙发", text(info, R.id.tv_itemName));
		// 没有语音说明 ("null") 时不能播放
		assertFalse(info.findViewById(R.id.bt_bofang).isEnabled());
		// Waits up to about 10 s (100 polls of 100 ms) for the detail load to finish before acting
		// on the screen.
		waitFor(() -> !info.loadingDialog.isShowing());

		info.findViewById(R.id.tv_cancel).performClick();
		Intent started = shadowOf(info).getNextStartedActivity();
		assertEquals(CancelOrderA.class.getName(), started.getComponent().getClassName());
		CancelOrderA cancel = Robolectric.buildActivity(CancelOrderA.class, started).setup().get();
		((EditText) cancel.findViewById(R.id.et_reason)).setText("不需要了");
		cancel.findViewById(R.id.bt_confirm).performClick();
		// Finishing signals success; the toast and the status read back from the server then
		// confirm the cancel arrived with its reason.
		waitFor(cancel::isFinishing);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		// Reads the order back from the server by its numeric id rather than trusting the screen.
		HttpResult detail = ServerApi.getReceiptDetail(Integer.parseInt(info.orderId));
		assertEquals("cancelled", ServerApi.parseShippingOrder(detail).getStatus());
		assertTrue(detail.getData().contains("不需要了"));

		// Both the back icon and the system back must start MainActivityA with
		// FLAG_ACTIVITY_CLEAR_TOP; each getNextStartedActivity call consumes one started intent,
		// so the two checks see separate starts.
		info.findViewById(R.id.iv_back).performClick();
		assertReturnsToMain(info);
		info.onBackPressed();
		assertReturnsToMain(info);
	}

	@Test
	public void cancelRefusedByServerIsToldAndStays() throws Exception {
		// Id 99999 is never added by these tests, so the server refuses the cancel; the screen
		// must say so and stay open.
		CancelOrderA cancel = Robolectric.buildActivity(CancelOrderA.class,
				new Intent(context, CancelOrderA.class).putExtra("id", "99999")).setup().get();
		cancel.findViewById(R.id.bt_confirm).performClick();
		// Waits for any toast, then checks it is the failure text.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("取消失败", ShadowToast.getTextOfLatestToast());
		assertFalse(cancel.isFinishing());
	}

	@Test
	public void payPageLoadsClosesDialogAndBackReturnsToMain() {
		// Taken from the property the rule set, so the page is served by the replacement server.
		String payUrl = System.getProperty("huoyb.server") + "/huoyb/pay.html";
		OnlinePayActivityYearFee pay = Robolectric.buildActivity(OnlinePayActivityYearFee.class,
				new Intent(context, OnlinePayActivityYearFee.class).putExtra("payUrl", payUrl)).setup().get();
		WebView webView = (WebView) pay.findViewById(R.id.wv_onlinePay);
		assertEquals(payUrl, shadowOf(webView).getLastLoadedUrl());
		assertTrue(pay.progressDialog.isShowing());
		// The shadow WebView fires no page callbacks itself, so the test calls onPageFinished to
		// check that the dialog closes.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, payUrl);
		assertFalse(pay.progressDialog.isShowing());
		// 页面中的链接仍在WebView中打开
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, payUrl + "?step=2"));
		assertEquals(payUrl + "?step=2", shadowOf(webView).getLastLoadedUrl());

		((ViewGroup) ((ViewGroup) webView.getParent()).getChildAt(0)).getChildAt(0).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("申请一般自由跑腿人成功"));
		assertReturnsToMain(pay);
		pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertReturnsToMain(pay);
	}

	@Test
	public void tagsPickLengthCategoryCarriage() {
		TrafficTag tag = Robolectric.buildActivity(TrafficTag.class).setup().get();
		// 标签换行排列
		TagListView list = (TagListView) tag.findViewById(R.id.tagview);
		View last = list.getChildAt(list.getChildCount() - 1);
		// A lower top on the last tag shows at least one wrap, and a right edge within the list
		// width shows no tag spills over.
		assertTrue(last.getTop() > list.getChildAt(0).getTop());
		assertTrue(last.getRight() <= list.getWidth());

		tap(tag, "4.2M");
		tap(tag, "普通");
		tap(tag, "平板");
		// Picking length, category and carriage in that order finishes with result code 1 and the
		// three titles joined by "/".
		assertEquals(1, shadowOf(tag).getResultCode());
		assertEquals("4.2M/普通/平板", shadowOf(tag).getResultIntent().getStringExtra("result"));
		assertTrue(tag.isFinishing());
	}

	@Test
	public void carriagePickedFirstGoesBackToLength() {
		TrafficTag tag = Robolectric.buildActivity(TrafficTag.class).setup().get();
		// After a carriage is chosen first, the screen switches back to the length tab, and with
		// only length and carriage chosen the activity stays open.
		tag.findViewById(R.id.btn_carriage).performClick();
		tap(tag, "平板");
		assertTrue(((RadioButton) tag.findViewById(R.id.btn_length)).isChecked());
		tap(tag, "4.2M");
		assertFalse(tag.isFinishing());
	}

	// 同OrdersA点击任务列表中的一行
	// 从任务列表(OrdersA)点开该城市的第一个订单
	private ReleaseOrderInfoA openFromOrders(String city) throws Exception {
		Intent intent = new Intent(context, OrdersA.class).putExtra("type", "task").putExtra("city", city);
		OrdersA orders = Robolectric.buildActivity(OrdersA.class, intent).setup().get();
		ListView list = (ListView) orders.findViewById(R.id.lv_orders);
		waitFor(() -> list.getCount() > 0);
		// A null view at position 0 with id 0 is enough for the list's item listener, which opens
		// the first listed order.
		list.performItemClick(null, 0, 0);
		// Builds the detail activity from the intent OrdersA started, since Robolectric does not
		// launch it on its own.
		return Robolectric.buildActivity(ReleaseOrderInfoA.class, shadowOf(orders).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Matches a tag by exact text and fails the test if none has it.
	 */
	private static void tap(Activity activity, String title) {
		TagListView list = (TagListView) activity.findViewById(R.id.tagview);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView tagView = (TextView) list.getChildAt(i);
			if (tagView.getText().toString().equals(title)) {
				tagView.performClick();
				return;
			}
		}
		fail("no tag " + title);
	}

	private static void assertReturnsToMain(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivityA.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

}
