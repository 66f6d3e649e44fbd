/*
 * Launches MainActivityA under Robolectric and drives the app from there. The home page is an
 * embedded ReceivingOrder taken from MainActivityA's LocalActivityManager. The shadows named in
 * @Config are installed for the whole class. Tests follow city switching and its saved preference,
 * the intents to OrdersA, MineMessageA, TongCheng, BanJia and ReleaseOrderInfoA, and the two-press
 * back exit that stops LongRunningService. A last test checks that LongRunningService reports the
 * device location to the ReplacementServer.
 */
package com.telsano.huoyb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.telsano.huoyb.ReplacementServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.ReplacementServer;
import com.telsano.huoyb.activity.homepage.BanJia;
import com.telsano.huoyb.activity.homepage.ReceivingOrder;
import com.telsano.huoyb.activity.homepage.ReleaseOrderInfoA;
import com.telsano.huoyb.activity.homepage.TongCheng;
import com.telsano.huoyb.activity.mine.MineMessageA;
import com.telsano.huoyb.activity.orders.OrdersA;
import com.telsano.huoyb.activity.switchcity.SwitchCityA;
import com.telsano.huoyb.service.api.HuoybApi;
import com.telsano.huoyb.service.api2.ServerApi;
import com.telsano.huoyb.service.updatalocation.LongRunningService;
import com.telsano.huoyb.service.user.AccountManager;
import com.telsano.huoyb.shadows.NoSdkSandboxActivities;
import com.telsano.huoyb.shadows.RealParentActivity;
import com.telsano.huoyb.shadows.RealTabActivity;
import com.telsano.huoyb.shadows.RealTabHost;
import com.telsano.huoyb.shadows.RealTabSpec;
import com.telsano.huoyb.util.DeviceInfo;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app from its launcher: home page, city switch, order lists, messages, exit, location reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabActivity.class, RealTabHost.class, RealTabSpec.class,
		RealParentActivity.class, NoSdkSandboxActivities.class })
public class HomeTest {

	// One server for all tests here, used by the order list, message screen and location report.
	@ClassRule
	public static ReplacementServer server = new ReplacementServer();
	private final Application app = RuntimeEnvironment.getApplication();
	// Set by startApp; the back-key test dispatches its key events to this activity rather than
	// the embedded home page.
	private MainActivityA main;

	// The cast fails with ClassCastException if the current embedded activity is not
	// ReceivingOrder after launch.
	private ReceivingOrder startApp() {
		main = Robolectric.buildActivity(MainActivityA.class).setup().get();
		return (ReceivingOrder) main.getLocalActivityManager().getCurrentActivity();
	}

	// Depth-first walk that collects each shown TextView's text, buttons and edit fields included.
	// isShown is false if any ancestor is hidden, so texts on hidden tabs are skipped.
	private static void texts(View view, ArrayList<String> out) {
		if (view instanceof TextView && view.isShown())
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	// Reads the application's queue of started activities, so starts made by embedded or
	// separately built activities are seen too.
	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void appStartsWithHomeAndServiceAndShowsSavedCity() throws Exception {
		app.getSharedPreferences("loading", Context.MODE_PRIVATE).edit().putString("listItemValue", "上海").commit();
		ReceivingOrder home = startApp();
		assertSame(main, home.getParent());
		assertEquals("上海", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
		// Launching the app also starts LongRunningService.
		assertEquals(LongRunningService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		View screen = main.getWindow().getDecorView();
		ArrayList<String> shown = new ArrayList<String>();
		texts(screen, shown);
		// Prints the visible texts of the whole window; nothing is asserted on them.
		System.out.println("首页: " + shown);
	}

	@Test
	public void pickedCityShowsAndIsSaved() {
		ReceivingOrder home = startApp();
		home.findViewById(R.id.ll_citySwhitch).performClick();
		Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(SwitchCityA.class.getName(), request.getComponent().getClassName());

		SwitchCityA switchCity = Robolectric.buildActivity(SwitchCityA.class, request).setup().get();
		ListView cities = switchCity.findViewById(R.id.lv_city);
		// Row 4 of the city list is 杭州, so this depends on the list's order.
		cities.performItemClick(null, 4, 4);
		assertEquals(1, shadowOf(switchCity).getResultCode());
		// Result code 1 is passed straight in, the same code the switch screen set.
		shadowOf(home).receiveResult(request, 1, shadowOf(switchCity).getResultIntent());
		assertEquals("杭州", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
		// The picked city is saved under the same listItemValue key that open-style setups write.
		assertEquals("杭州", AccountManager.getPreference(app, "listItemValue"));
	}

	@Test
	public void homeButtonsOpenOrdersAndMessages() {
		app.getSharedPreferences("loading", Context.MODE_PRIVATE).edit().putString("listItemValue", "北京").commit();
		ReceivingOrder home = startApp();
		home.findViewById(R.id.ll_buy).performClick();
		Intent task = nextStarted();
		assertEquals(OrdersA.class.getName(), task.getComponent().getClassName());
		// The 任务 list is opened with type "task" and the city shown on the home page.
		assertEquals("task", task.getStringExtra("type"));
		assertEquals("北京", task.getStringExtra("city"));

		ArrayList<View> messages = new ArrayList<View>();
		// Finds the messages entry by its visible text "消息" and clicks the first match.
		home.getWindow().getDecorView().findViewsWithText(messages, "消息", View.FIND_VIEWS_WITH_TEXT);
		messages.get(0).performClick();
		Intent message = nextStarted();
		assertEquals(MineMessageA.class.getName(), message.getComponent().getClassName());
		ArrayList<String> shown = new ArrayList<String>();
		texts(Robolectric.buildActivity(MineMessageA.class, message).setup().get().getWindow().getDecorView(), shown);
		// A new device has no messages, so the screen shows its empty-list text.
		assertTrue(shown.contains("暂无消息"));

		home.findViewById(R.id.ll_send).performClick();
		Intent send = nextStarted();
		assertEquals("send", send.getStringExtra("type"));
		ListView forms = Robolectric.buildActivity(OrdersA.class, send).setup().get().findViewById(R.id.lv_orders);
		// The send list offers 同城 at row 0, which opens TongCheng, and row 1, which opens BanJia.
		assertEquals("同城", forms.getItemAtPosition(0));
		forms.performItemClick(null, 0, 0);
		assertEquals(TongCheng.class.getName(), nextStarted().getComponent().getClassName());
		forms.performItemClick(null, 1, 1);
		assertEquals(BanJia.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void taskListsCityOrdersAndRowOpensDetail() throws Exception {
		// The created order is read from messageHelper.entity in the response so its server id can
		// be compared later.
		JSONObject order = new JSONObject(HuoybApi.addSimpleReceipt(app, "2024-05-01 10:00", "家具", "沙发", "800", "小面包车",
				"南京", "新街口", "夫子庙", "张三", "13800000000", "李四", "13900000000", "轻放", null, "32.04,118.78|32.02,118.79",
				"0", "35.5", "T", "Z", "", "T", "2024-05-01 12:00", "35.5").getResult())
				.getJSONObject("messageHelper").getJSONObject("entity");
		// A second order in another city, which must not appear in the 南京 task list.
		HuoybApi.addSimpleReceipt(app, "", "", "冰箱", "", "", "苏州", "", "", "", "", "", "", "", null, "", "", "1", "", "Z",
				"", "T", "", "");

		Intent intent = new Intent(app, OrdersA.class).putExtra("type", "task").putExtra("city", "南京");
		ListView list = Robolectric.buildActivity(OrdersA.class, intent).setup().get().findViewById(R.id.lv_orders);
		// The list fills only after its server request returns, so the test waits for the first
		// row.
		waitFor(() -> list.getCount() > 0);
		assertEquals(1, list.getCount());
		assertTrue(list.getItemAtPosition(0).toString().contains("沙发"));

		list.performItemClick(null, 0, 0);
		Intent detail = nextStarted();
		assertEquals(ReleaseOrderInfoA.class.getName(), detail.getComponent().getClassName());
		assertEquals(order.get("id").toString(), detail.getStringExtra("id"));
		assertEquals("新街口", detail.getStringExtra("deliveryPlace"));
		assertEquals("夫子庙", detail.getStringExtra("receivingLand"));
		assertEquals("轻放", detail.getStringExtra("textExplain"));
		// A null voice explanation reaches the detail screen as the string "null".
		assertEquals("null", detail.getStringExtra("VoiceExplain"));
	}

	@Test
	public void backOnceToastsTwiceStopsServiceAndExits() {
		ReceivingOrder home = startApp();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		// The first back press only shows the toast and leaves the service running.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStoppedService());

		// System.exit在测试中被拦下
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allows every other permission check, including the later call that restores the old
			// manager.
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Turns the app's System.exit into an exception whose message carries the status,
				// so the test process keeps running.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The second back press must exit with status 0. If no exit happens, no exception is
			// thrown and the checks below still run.
			main.dispatchKeyEvent(back);
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
		// The service is stopped before the exit call.
		assertEquals(LongRunningService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void locationServiceReportsToServer() throws Exception {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(32.04);
		here.setLongitude(118.78);
		// The service reads this last known GPS position.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		String userId = DeviceInfo.getUserId(app);
		// Only create is called, which is enough for the service to send a report.
		ServiceController<LongRunningService> service = Robolectric.buildService(LongRunningService.class).create();
		// Waits until the server's stored position for this device's user id holds the coordinates
		// as "lat,lng" under weizhi.
		waitFor(() -> ServerApi.getLocation(userId).getData().contains("\"weizhi\":\"32.04,118.78\""));
		service.destroy();
	}
}
