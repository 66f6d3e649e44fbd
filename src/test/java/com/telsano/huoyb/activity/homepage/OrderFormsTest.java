/*
 * Drives the TongCheng and BanJia order forms end to end under Robolectric. Each test first saves
 * a city in the "loading" preferences and opens a form. It picks start and end places through
 * BaiDuSearchA, chooses a vehicle and the 返程 extra, and checks the price and its breakdown. It
 * then submits and reads the order back from the ReplacementServer shared by the class. Each
 * sub-screen is built from the intent the form recorded, and its result is handed back with
 * giveBack. Robolectric does not deliver activity results between separately built activities, so
 * without giveBack the form would never see the picked place or option.
 */
package com.telsano.huoyb.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telsano.huoyb.ReplacementServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.ReplacementServer;
import com.telsano.huoyb.activity.baidumap.BaiDuSearchA;
import com.telsano.huoyb.model.ApiClient;
import com.telsano.huoyb.service.api2.ServerApi;

import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 同城 and 搬家 from picked addresses to the order on the server, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormsTest {

	/**
	 * One server serves every test in this class. The tests that submit use different cities, so
	 * submit's check for exactly one order in a city's list stays true, and the 广州 list in
	 * submitWithoutDestinationSendsNothing stays empty.
	 */
	@ClassRule
	public static ReplacementServer server = new ReplacementServer();
	/**
	 * Forms read the saved city through this same application context, which is why open writes
	 * the preference here.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void tongChengOrderIsPricedAndSentAsCash() throws Exception {
		TongCheng form = open(TongCheng.class, "上海");
		pick(form, R.id.tv_delivery_place, "外滩");
		pick(form, R.id.tv_receiving_land, "虹桥");
		click(form, R.id.btn_vehicle_midvan);
		// 面包车可选全拆座
		click(form, R.id.rl7);
		click(form, R.id.tv_quanchaizuo);
		assertEquals("已选规格:全拆座", text(form, R.id.tv_xuanxiang));
		// Picks 返程, the extra that applies the ×1.4 factor seen in the next price.
		returnFromAdditional(form);
		// 16.96 km: 58 + 4 × 11.96 = 105; 返程 × 1.4 = 147
		assertEquals("￥ 147", text(form, R.id.tv_shipping_cost));
		// The four texts are checked against distance, start label, over-distance label and
		// amount, in that order. The amount ￥ 89 is the 147 total less the 58 starting price.
		PriceDetails details = checkDetails(form, "(16.96公里)", "起步价(中型面包)", "超过里程(11.96公里)", "￥ 89");

		click(details, R.id.tv_charges);
		// The charges screen is started without a result request, so it is taken from
		// getNextStartedActivity rather than the for-result queue.
		Charges charges = start(Charges.class, shadowOf(details).getNextStartedActivity());
		assertEquals("上海", text(charges, R.id.tv_city));
		assertTrue(text(charges, R.id.tv_tongcheng).contains("中型面包: 起步价58元(5公里内), 超出后每公里4元"));
		// The same 168 and 7 that price the 大货车 in the BanJia test appear here for 上海, next to the
		// 同城 rates.
		assertTrue(text(charges, R.id.tv_banjia).contains("大货车: 起步价168元(5公里内), 超出后每公里7元"));
		click(charges, R.id.iv_back);
		assertTrue(charges.isFinishing());

		// 增值服务: 物品名称与送货时间
		click(form, R.id.tv_optional);
		// The request intent is kept so the result can later be matched to it in giveBack.
		Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
		Optional optional = start(Optional.class, request);
		((EditText) optional.findViewById(R.id.et_goods_name)).setText("冰箱");
		click(optional, R.id.tv_receive_time);
		// Tapping the receive time opens a dialog holding both a date picker and a time picker.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2030, 0, 15);
		android.widget.TimePicker time = picker.findViewById(R.id.time_picker);
		time.setCurrentHour(9);
		time.setCurrentMinute(30);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the confirm button on the main looper, so the field holds the
		// new text before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The field shows the hour zero-padded: 9 becomes 09.
		assertEquals("2030-01-15 09:30", text(optional, R.id.tv_receive_time));
		click(optional, R.id.tv_ok);
		giveBack(form, request, optional);

		((EditText) form.findViewById(R.id.et_beizhu)).setText("轻拿轻放");
		// Payment list item 1 is sent as payment type "X", the cash type in the test name.
		ApiClient order = submit(form, 1, "上海");
		// The loading dialog must be closed once the success toast has appeared.
		assertFalse(form.loadingDialog.isShowing());
		// The end place is the full name of the first search row ("上海虹桥站"), not the keyword typed.
		// pick only checks that the name contains the keyword.
		assertEquals(Arrays.asList("X", "147", "外滩", "上海虹桥站", "中型面包", "轻拿轻放"), fields(order));
		assertEquals("冰箱", order.getItemName());
		assertEquals("2030-01-15 09:30", order.getReceiveTime());
		// The route is "lat,lng|lat,lng", with the start first and the end second, taken from the
		// two picked places.
		assertEquals("31.24,121.49|31.1945,121.3201", order.getLocation());

		// 再次打开时从第一种车型计价, 不沿用上次的中型面包: 33 + 3 × 11.96 = 68
		form = open(TongCheng.class, "上海");
		pick(form, R.id.tv_delivery_place, "外滩");
		pick(form, R.id.tv_receiving_land, "虹桥");
		// 33 + 3 × 11.96 = 68.88, shown truncated as 68.
		assertEquals("￥ 68", text(form, R.id.tv_shipping_cost));
	}

	@Test
	public void banJiaOrderIsPricedAndSentOnline() throws Exception {
		BanJia form = open(BanJia.class, "北京");
		pick(form, R.id.tv_delivery_place, "天安门");
		pick(form, R.id.tv_receiving_land, "中关村");
		// This button selects the vehicle that the breakdown and the order name 大货车.
		click(form, R.id.btn_vehicle_smalltruck);
		// 货车没有规格选择
		assertEquals(View.GONE, form.findViewById(R.id.tv_xuanxiang).getVisibility());
		// 168 + 7 × 5.84 = 208.88 is truncated to 208 before the 1.4 factor, and 208 × 1.4 = 291.2
		// shows as 291.
		returnFromAdditional(form);
		// 10.84 km: 168 + 7 × 5.84 = 208; 返程 × 1.4 = 291
		assertEquals("￥ 291", text(form, R.id.tv_shipping_cost));
		// ￥ 123 is the 291 total less the 168 starting price, matching the 同城 case.
		checkDetails(form, "(10.84公里)", "起步价(大货车)", "超过里程(5.84公里)", "￥ 123");

		// 清除备注
		((EditText) form.findViewById(R.id.et_beizhu)).setText("上楼");
		// The delete icon empties the memo and then hides itself.
		click(form, R.id.iv_delete);
		assertEquals("", text(form, R.id.et_beizhu));
		assertEquals(View.GONE, form.findViewById(R.id.iv_delete).getVisibility());

		// Payment list item 0 is sent as "Z".
		ApiClient order = submit(form, 0, "北京");
		assertFalse(form.loadingDialog.isShowing());
		// A cleared memo is sent as an empty string, not dropped.
		assertEquals(Arrays.asList("Z", "291", "天安门", "中关村", "大货车", ""), fields(order));

		// 再次打开时从第一种车型计价, 不沿用上次的大货车: 73 + 4 × 5.84 = 96
		form = open(BanJia.class, "北京");
		pick(form, R.id.tv_delivery_place, "天安门");
		pick(form, R.id.tv_receiving_land, "中关村");
		// 73 + 4 × 5.84 = 96.36, shown as 96.
		assertEquals("￥ 96", text(form, R.id.tv_shipping_cost));
	}

	@Test
	public void submitWithoutDestinationSendsNothing() {
		TongCheng form = open(TongCheng.class, "广州");
		pick(form, R.id.tv_delivery_place, "广州塔");
		((EditText) form.findViewById(R.id.et_shipper_phone)).setText("13800000000");
		// A phone number is given, so the missing destination is the only thing that blocks
		// submission.
		click(form, R.id.btn_submit);
		assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
		// No payment dialog is opened, so validation stops the submit before payment is chosen.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ServerApi.parseOrderSummaryList(ServerApi.getTgReceipts(context, "广州")).isEmpty());
	}

	@Test
	public void currentLocationAndBacksOfTheScreens() throws Exception {
		TongCheng form = open(TongCheng.class, "上海");
		click(form, R.id.iv_gps1);
		Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
		BaiDuSearchA search = start(BaiDuSearchA.class, request);
		// With no last known GPS location, the current-location row only shows a toast and returns
		// nothing.
		click(search, R.id.tv_location);
		assertEquals("无法获取当前位置", ShadowToast.getTextOfLatestToast());
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.23);
		here.setLongitude(121.47);
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		click(search, R.id.tv_location);
		// Result code 1 marks "current location" and carries the coordinates under "jingwei". pick
		// expects code 2 for a place chosen from the list.
		assertEquals(1, shadowOf(search).getResultCode());
		assertEquals("31.23,121.47", shadowOf(search).getResultIntent().getStringExtra("jingwei"));
		giveBack(form, request, search);
		// The form labels the returned coordinates as 我的位置 instead of an address.
		assertEquals("我的位置", text(form, R.id.tv_delivery_place));

		// 地址搜索、额外服务与增值服务的返回不带数据, 表单保持原样
		for (int id : new int[] { R.id.tv_receiving_land, R.id.tv_ewai, R.id.tv_optional }) {
			click(form, id);
			request = shadowOf(form).getNextStartedActivityForResult().intent;
			// The screen class is read from the recorded intent, so the one loop covers the
			// search, extra-service and optional screens. The cast is unchecked.
			Activity screen = start((Class<? extends Activity>) Class.forName(request.getComponent().getClassName()), request);
			click(screen, R.id.iv_back);
			// Back on each of these screens sets no result intent, so giveBack passes null data
			// and the form must ignore it.
			assertNull(shadowOf(screen).getResultIntent());
			giveBack(form, request, screen);
		}
		// The 额外服务 field stays empty because no 返程 was ever confirmed.
		assertEquals("", text(form, R.id.tv_ewai));
	}

	/**
	 * Writes the city under listItemValue with a synchronous commit before the activity is built.
	 * The form's onCreate therefore reads the new city, not the one from a previous test.
	 */
	private <T extends Activity> T open(Class<T> form, String city) {
		context.getSharedPreferences("loading", Context.MODE_PRIVATE).edit()
				.putString("listItemValue", city).commit();
		// setup runs create, start and resume, so views and listeners are ready when the method
		// returns.
		return Robolectric.buildActivity(form).setup().get();
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// Passing the recorded intent lets the screen read whatever extras the form put into it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void giveBack(Activity form, Intent request, Activity screen) {
		ShadowActivity shadow = shadowOf(screen);
		// Forwards the screen's result code and data, which may be null, to the form as if the
		// screen had just finished.
		shadowOf(form).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
	}

	// 搜索关键字, 选第一行地点
	private static void pick(Activity form, int id, String keyword) {
		click(form, id);
		Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
		BaiDuSearchA search = start(BaiDuSearchA.class, request);
		((EditText) search.findViewById(R.id.et_keyword)).setText(keyword);
		ListView places = search.findViewById(R.id.lv_places);
		// The keyword must match exactly one row in the search results; a different count fails
		// here before any row is chosen.
		assertEquals(1, places.getCount());
		// Clicks row 0 with no view, which is enough to fire the list's item-click listener.
		places.performItemClick(null, 0, 0);
		assertEquals(2, shadowOf(search).getResultCode());
		giveBack(form, request, search);
		assertTrue(text(form, id).contains(keyword));
	}

	private static void returnFromAdditional(Activity form) {
		click(form, R.id.tv_ewai);
		Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
		Additional additional = start(Additional.class, request);
		// Checks the 返程 option on a freshly opened Additional screen and confirms it.
		click(additional, R.id.ck_fancheng);
		click(additional, R.id.tv_ok);
		giveBack(form, request, additional);
		assertEquals("返程", text(form, R.id.tv_ewai));
	}

	private static PriceDetails checkDetails(Activity form, String... texts) {
		click(form, R.id.tv_price_details);
		PriceDetails details = start(PriceDetails.class, shadowOf(form).getNextStartedActivity());
		// Missing texts make the loop throw ArrayIndexOutOfBoundsException, so callers pass all
		// four.
		int[] ids = { R.id.tv_distance, R.id.tv_1, R.id.tv_3, R.id.tv_4 };
		for (int i = 0; i < ids.length; i++)
			assertEquals(texts[i], text(details, ids[i]));
		return details;
	}

	private static List<String> fields(ApiClient order) {
		// Fixed order: payment type, shipping cost, start, end, vehicle, memo; the tests compare
		// against lists built in this order.
		return Arrays.asList(order.getPaymentType(), order.getShippingCost(), order.getStartPlace(),
				order.getEndPlace(), order.getVehicle(), order.getMemo());
	}

	// 填写发货人手机, 提交并选择付款方式, 等待结果后在服务器上找到该单
	private ApiClient submit(Activity form, int payment, String city) throws InterruptedException {
		((EditText) form.findViewById(R.id.et_shipper_phone)).setText("13800000000");
		click(form, R.id.btn_submit);
		// The index chooses the payment type: 0 gives "Z" and 1 gives "X" in the tests above.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(payment);
		// Polls until the success toast appears, so the server is queried only after the form has
		// finished submitting.
		waitFor(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
		List<ApiClient> orders = ServerApi.parseOrderSummaryList(ServerApi.getTgReceipts(context, city));
		// Exactly one order must exist for the city, which is why each submitting test uses a city
		// no other test submits in.
		assertEquals(1, orders.size());
		return orders.get(0);
	}
}
