/*
 * Calls HuoybApi and ServerApi against the ReplacementServer shared by the class. Before each
 * test, newDevice sets a new ANDROID_ID, so DeviceInfo.getUserId gives a user with no orders,
 * balance, points or coupons. Calling newDevice again mid-test switches to a second user, for
 * checks that only the order's taker may act. Tests cover shipping orders through publishing,
 * listing, taking, cancelling and rating, help-buy orders, profile fields, passwords and balance,
 * turntable points, coupons and head photos.
 */
package com.telsano.huoyb.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.telsano.huoyb.ReplacementServer;
import com.telsano.huoyb.bean.DiscountRecord;
import com.telsano.huoyb.bean.OrderDetail;
import com.telsano.huoyb.bean.PointsRecord;
import com.telsano.huoyb.bean.UserInfo;
import com.telsano.huoyb.model.ApiClient;
import com.telsano.huoyb.model.CourierProfile;
import com.telsano.huoyb.model.HelpOrder2;
import com.telsano.huoyb.model.ShippingOrder;
import com.telsano.huoyb.service.api.HuoybApi;
import com.telsano.huoyb.service.api2.ServerApi;
import com.telsano.huoyb.util.DeviceInfo;
import com.telsano.huoyb.util.HttpResult;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HuoybApi and ServerApi against the replacement server in stubs/; each test is its own device (user). */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

	@ClassRule
	public static ReplacementServer server = new ReplacementServer();
	/**
	 * Static, so the count keeps rising across tests and no two tests share a device id; the first
	 * test gets device-1.
	 */
	private static int devices;
	private final Context context = RuntimeEnvironment.getApplication();
	private String me;

	@Before
	public void newDevice() {
		// The id must be set before getUserId, which derives the user from it; me is then that
		// user's id.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + ++devices);
		me = DeviceInfo.getUserId(context);
	}

	private int publish(String itemName, String city) {
		// Publishes an order with cost 45.5 and payment "Z" in the given city, then fails at once
		// unless the server answers "S".
		HttpResult r = HuoybApi.addSimpleReceipt(context, "2025-01-02 09:00", "家具", itemName, "300", "面包车", city,
				"朝阳路1号", "海淀路2号", "王先生", "13800000001", "李女士", "13900000002", "轻放", null,
				"39.9,116.4|39.95,116.3", "5", "45.5", "0", "Z", null, "T", "2025-01-02 18:00", "10");
		assertEquals("S", r.getCode());
		// The new order's id is taken from the parsed response.
		return ServerApi.parseShippingOrder(r).getId();
	}

	private static JSONObject entity(HttpResult r) throws Exception {
		// The created or changed record sits under messageHelper.entity in the response data.
		return new JSONObject(r.getData()).getJSONObject("messageHelper").getJSONObject("entity");
	}

	private static <T> T byId(List<T> list, Object id, java.util.function.Function<T, Object> idOf) {
		// Both ids go through String.valueOf, so an int id matches a String one. Returns null when
		// nothing matches, which the tests use to assert absence.
		return list.stream().filter(o -> String.valueOf(id).equals(String.valueOf(idOf.apply(o)))).findFirst().orElse(null);
	}

	@Test
	public void publishedOrderIsListedAndReadBack() {
		int id = publish("沙发", "北京");

		ApiClient summary = byId(ServerApi.parseOrderSummaryList(ServerApi.getReceiptsT(context, "北京")), id, ApiClient::getId);
		assertEquals("沙发", summary.getItemName());
		assertEquals("45.5", summary.getShippingCost());
		assertEquals("海淀路2号", summary.getEndPlace());
		assertEquals(me, summary.getUserId());
		// A field never sent comes back as the string "null".
		assertEquals("null", summary.getItemWeight());
		// The order appears in the T list for its own city only, not in the B list or in 上海's.
		assertNull(byId(ServerApi.parseOrderSummaryList(ServerApi.getReceiptsB(context, "北京")), id, ApiClient::getId));
		assertNull(byId(ServerApi.parseOrderSummaryList(ServerApi.getReceiptsT(context, "上海")), id, ApiClient::getId));
		// It also appears in the publisher's own "B" list.
		assertTrue(byId(ServerApi.parseShippingOrderList(ServerApi.getPublishedOrders(me, "B")), id, ShippingOrder::getId) != null);

		ShippingOrder order = ServerApi.parseShippingOrder(ServerApi.getReceiptDetail(id));
		assertEquals("open", order.getStatus());
		assertEquals("Z", order.getPaymentType());
		// The detail parses numbers into typed fields: cost as a double and item value "300" as
		// Integer 300.
		assertEquals(45.5, order.getShippingCost(), 0);
		assertEquals(Integer.valueOf(300), order.getItemValue());
		assertEquals("13900000002", order.getConsigneePhone());
		assertEquals("2025-01-02 18:00", order.getReceiveTime());

		OrderDetail detail = HuoybApi.parseOrderDetail(ServerApi.getReceiptDetail(id));
		assertEquals(String.valueOf(id), detail.getId());
		assertEquals("李女士", detail.getConsignee());
		assertEquals("null", detail.getVoiceExplain());
		assertEquals("面包车", HuoybApi.parseReceiptDetail(ServerApi.getReceiptDetail(id)).getVehicle());

		// 没有运费的单照样列出
		HuoybApi.addSimpleReceipt(context, null, null, "旧衣", null, null, "北京", "a", "b", null, null, null, null,
				null, null, null, null, null, null, "Z", null, "T", null, null);
		List<ShippingOrder> mine = ServerApi.parseShippingOrderList(ServerApi.getPublishedOrders(me, "B"));
		// The second order follows the first, so the list is in publishing order.
		assertEquals(2, mine.size());
		// An order published without a cost has a null cost instead of 0.
		assertNull(mine.get(1).getShippingCost());

		// 改为现金支付: 按下单时间找到订单
		assertEquals("S", ServerApi.changeOnlineToMoney(context, me, order.getTime(), "Z").getCode());
		// Switching a "Z" order to cash leaves it with payment type "X".
		assertEquals("X", ServerApi.parseShippingOrder(ServerApi.getReceiptDetail(id)).getPaymentType());

		HttpResult missing = ServerApi.getReceiptDetail(999999);
		// An unknown id fails, and both parsers give null rather than throwing.
		assertNotEquals("S", missing.getCode());
		assertNull(HuoybApi.parseOrderDetail(missing));
		assertNull(ServerApi.parseShippingOrder(missing).getId());
	}

	@Test
	public void orderIsTakenOnceAndOnlyOpenOrdersAreCancelled() throws Exception {
		int taken = publish("冰箱", "北京"), dropped = publish("书桌", "北京");

		// Taking an order returns it with status "taken".
		assertEquals("taken", ServerApi.parseShippingOrder(ServerApi.getSingleRelation(context, String.valueOf(taken))).getStatus());
		assertTrue(byId(ServerApi.parseShippingOrderList(ServerApi.getOrderList(me, "B")), taken, ShippingOrder::getId) != null);
		// A taken order leaves the city's open list.
		assertNull(byId(ServerApi.parseOrderSummaryList(ServerApi.getReceiptsT(context, "北京")), taken, ApiClient::getId));

		HttpResult cancelled = HuoybApi.removeDelivery("不需要了", String.valueOf(dropped));
		assertEquals("S", cancelled.getCode());
		// The cancel reason is stored on the order under "cancel".
		assertEquals("不需要了", entity(cancelled).getString("cancel"));
		assertEquals("cancelled", ServerApi.parseShippingOrder(ServerApi.getReceiptDetail(dropped)).getStatus());

		// A taken order can no longer be cancelled.
		assertNotEquals("S", HuoybApi.removeDelivery("晚了", String.valueOf(taken)).getCode());
		newDevice();
		// The second user cannot take the same order, and gets no order back.
		HttpResult second = ServerApi.getSingleRelation(context, String.valueOf(taken));
		assertNotEquals("S", second.getCode());
		assertNull(ServerApi.parseShippingOrder(second).getId());
		// The new user has taken nothing, so their list is empty.
		assertTrue(ServerApi.parseShippingOrderList(ServerApi.getOrderList(me, "B")).isEmpty());
	}

	@Test
	public void ratingsAndMessagesAreKeptOnTheOrder() throws Exception {
		int id = publish("钢琴", "北京");
		// Each rating call writes its own field: rateOrder writes pingjia, rateFeedback writes
		// fpingjia, editBuyerEvaluation writes jpingjia and Rliuyan writes liuyan.
		assertEquals("5", entity(ServerApi.rateOrder(id, me, 5)).getString("pingjia"));
		assertEquals("S", ServerApi.rateFeedback(id, me, 4).getCode());
		assertEquals("S", HuoybApi.editBuyerEvaluation("很好", String.valueOf(id)).getCode());
		assertEquals("S", HuoybApi.Rliuyan("明天到", String.valueOf(id)).getCode());

		HttpResult detail = ServerApi.getReceiptDetail(id);
		ShippingOrder order = ServerApi.parseShippingOrder(detail);
		assertEquals("很好", order.getJpingjia());
		assertEquals("明天到", order.getLiuyan());
		assertEquals("4", order.getFpingjia());
		assertEquals("5", entity(detail).getString("pingjia"));

		HttpResult evaluation = HuoybApi.addEvaluation(me, "device-x", "T", String.valueOf(id), "准时", "5", "2025-01-03 10:00");
		assertEquals("准时", entity(evaluation).getString("content"));
		// A message on a missing order fails.
		assertNotEquals("S", HuoybApi.Hliuyan("在吗", "999999").getCode());
		// The seller reply is stored in fpingjia, the field rateFeedback set to "4" above.
		assertEquals("谢谢", entity(HuoybApi.replySellerEvaluation("谢谢", String.valueOf(id))).getString("fpingjia"));
		// The & passes through unchanged, so the text is encoded when sent.
		assertEquals("准时 & 礼貌", entity(HuoybApi.submitFeedback("准时 & 礼貌", context)).getString("content"));
	}

	@Test
	public void helpBuyOrderIsListedAndTaken() throws Exception {
		HttpResult added = HuoybApi.addHelpmebuy(context, "B", "茶叶", "绿茶两斤", "要新茶", "2025-01-03 10:00", "茶城",
				"海淀路2号", "12.5", "39.9,116.4", null, "海淀", "Z", "北京", "13800000001");
		// The new help-buy order's id comes from the response entity.
		int id = entity(added).getInt("id");

		List<HelpOrder2> open = ServerApi.parseHelpOrderList(ServerApi.getHelpBuyTgAll(context, "北京"));
		HelpOrder2 order = byId(open, id, HelpOrder2::getId);
		assertEquals("绿茶两斤", order.getPurchaseAsk());
		assertEquals("海淀路2号", order.getReceivingLand());
		assertEquals(12.5, order.getReward(), 0);
		// The stored order has type "H", although "B" was passed when it was added.
		assertEquals("H", order.getType());
		assertEquals("Z", order.getPaymentType());
		// The null voice argument comes back as "null".
		assertEquals("null", order.getYuying());
		assertEquals(me, order.getUserId());

		assertEquals("S", HuoybApi.sendHelpmebuy(context, String.valueOf(id)).getCode());
		// Taking the order records the caller as takerid.
		assertEquals(me, entity(ServerApi.getBuyRelation(context, String.valueOf(id), "H")).getString("takerid"));
		assertNull(byId(ServerApi.parseHelpOrderList(ServerApi.getHelpBuyTgAll(context, "北京")), id, HelpOrder2::getId));
		// A taken order can no longer be cancelled.
		assertNotEquals("S", HuoybApi.cancelHelpmebuy("H", String.valueOf(id)).getCode());
		newDevice();
		HttpResult unrelated = ServerApi.getBuyRelation(context, String.valueOf(id), "H");
		assertNotEquals("S", unrelated.getCode());
		// A user with no part in the order gets a failure and an empty list.
		assertTrue(ServerApi.parseHelpOrderList(unrelated).isEmpty());
	}

	@Test
	public void profileChangesAndLocationAreReadBack() throws Exception {
		assertEquals("S", HuoybApi.updateNickname(context, "阿明").getCode());
		assertEquals("S", HuoybApi.updateSignature(context, "使命必达").getCode());
		assertEquals("S", HuoybApi.updateOccupation(context, "司机").getCode());
		assertEquals("S", HuoybApi.bindPhone(me, "13700000000").getCode());
		ServerApi.updateLocation(me, "39.9,116.4");

		CourierProfile p = ServerApi.getCourierProfile(me);
		assertEquals("阿明", p.getName());
		assertEquals("使命必达", p.getSignature());
		assertEquals("司机", p.getOccupation());
		assertEquals("13700000000", p.getPhone());
		// An address never set reads as "null", and a new user has 0 points.
		assertEquals("null", p.getAddress());
		assertEquals(0, p.getIntegral());
		assertEquals("39.9,116.4", entity(ServerApi.getLocation(me)).getString("weizhi"));

		UserInfo express = new UserInfo();
		express.setUserid(me);
		express.setCity("北京");
		express.setSingleTime("9:00-18:00");
		// Registers this user's free-express entry and checks the city is echoed back.
		assertEquals("北京", entity(HuoybApi.addFreeExpress(express)).getString("city"));
	}

	@Test
	public void passwordsAndBalanceAreChecked() {
		// With no password yet, an empty old password is accepted.
		assertEquals("S", HuoybApi.updatePassword(me, "", "abc").getCode()); // 还没有密码
		HttpResult wrong = HuoybApi.updatePassword(me, "wrong", "def");
		assertNotEquals("S", wrong.getCode());
		// A failed change parses to a user with a null password.
		assertNull(HuoybApi.parseUserInfo(wrong).getPassword());
		// Setting a withdraw password also fails when the given password is wrong.
		assertNotEquals("S", HuoybApi.setWithdrawPassword(me, "wrong", "1234", "9").getCode());
		// After the failures, "abc" is still the password, and the change returns the new one.
		assertEquals("def", HuoybApi.parseUserInfo(HuoybApi.updatePassword(me, "abc", "def")).getPassword());

		// A whole balance reads "100", but an emptied one reads "0.0" below.
		assertEquals("100", HuoybApi.parseUserInfo(HuoybApi.recharge(context, "100", "A")).getBalance());
		// 100 − 30.5 = 69.5.
		assertEquals("69.5", HuoybApi.parseUserInfo(HuoybApi.withdraw(context, "30.5", "张三", "6222")).getBalance());
		HttpResult over = HuoybApi.withdraw(context, "70", "张三", "6222");
		// 70 exceeds the 69.5 balance, so the withdrawal fails and no balance is parsed.
		assertNotEquals("S", over.getCode());
		assertNull(HuoybApi.parseUserInfo(over).getBalance());
		assertEquals("0.0", HuoybApi.parseUserInfo(HuoybApi.withdraw(context, "69.5", "张三", "6222")).getBalance());
	}

	@Test
	public void turntablePointsAreRecorded() throws Exception {
		// Each spin awards points in the response entity; the check below expects 1 to 10.
		int first = entity(HuoybApi.joinTurntable(context)).getInt("integral");
		int second = entity(HuoybApi.joinTurntable(context)).getInt("integral");

		List<PointsRecord> records = HuoybApi.parsePointsRecords(HuoybApi.getMyPoints(context));
		assertEquals(2, records.size());
		// Records are listed in the order earned, each with a non-empty description.
		assertEquals(String.valueOf(first), records.get(0).getIntegral());
		assertEquals(String.valueOf(second), records.get(1).getIntegral());
		assertFalse(records.get(0).getContent().isEmpty());
		assertTrue(first >= 1 && first <= 10);
		// The profile's points are the sum of both spins.
		assertEquals(first + second, ServerApi.getCourierProfile(me).getIntegral());
	}

	@Test
	@SuppressWarnings("unchecked") // HttpResult.getList is a raw List
	public void discountIsTakenListedAndUsedOnce() throws Exception {
		// receivePersonalDiscount takes only the context, so the city is saved first under the
		// "City" key; the coupons below report 北京.
		context.getSharedPreferences("loading", Context.MODE_PRIVATE).edit().putString("City", "北京").commit();
		assertEquals("S", HuoybApi.receivePersonalDiscount(context, "T").getCode());
		assertEquals("S", HuoybApi.receivePersonalDiscount(context, "T").getCode());
		assertNotEquals("S", HuoybApi.receivePersonalDiscount(context, "T").getCode()); // 规则每人2张
		// receiveDiscount names its user and city directly, here a user other than me.
		assertEquals("S", HuoybApi.receiveDiscount("other", "北京", "T").getCode());
		assertEquals("T", ((DiscountRecord) HuoybApi.getDiscounts(context, "other").getList().get(0)).getDiscountType());

		List<DiscountRecord> mine = HuoybApi.getDiscounts(context, me).getList();
		// Only this user's two coupons are listed, not the one given to "other".
		assertEquals(2, mine.size());
		DiscountRecord d = mine.get(0);
		assertEquals(5.0, d.getMoney(), 0);
		assertEquals("unused", d.getStatus());
		assertEquals("T", d.getDiscountType());
		assertEquals("北京", d.getCity());
		assertNull(d.getOrderid());
		// An unused coupon has no order id and no total.
		assertNull(d.getTotalMoney());
		assertEquals(2, entity(HuoybApi.getDiscountCount(context, "北京", me)).getInt("count"));

		assertEquals("S", HuoybApi.useDiscount(context, String.valueOf(d.getId()), "7", "T").getCode());
		// A used coupon cannot be used again for another order.
		assertNotEquals("S", HuoybApi.useDiscount(context, String.valueOf(d.getId()), "8", "T").getCode());
		List<DiscountRecord> after = HuoybApi.getDiscounts(context, me).getList();
		DiscountRecord used = byId(after, d.getId(), DiscountRecord::getId);
		assertEquals("used", used.getStatus());
		// The coupon records the order id it was used for, 7.
		assertEquals(Integer.valueOf(7), used.getOrderid());

		// 城市规则: 满100才有B类优惠
		assertNull(HuoybApi.parseDiscountRule(HuoybApi.getCityDiscountInfo(context, "50", "B")));
		// A total of 150 qualifies and yields a discount of 10.0; 50 gives no rule.
		assertEquals(10.0, HuoybApi.parseDiscountRule(HuoybApi.getCityDiscountInfo(context, "150", "B")).getMoney(), 0);
	}

	@Test
	public void headPhotoIsUploadedAndServed() {
		// 3x2的红色PNG图片
		String png = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==";
		// The image is uploaded as a base64 string.
		assertEquals("S", HuoybApi.updateHeadPhoto(context, png).getCode());

		String path = ServerApi.getCourierProfile(me).getHeadPhoto();
		// The profile stores a server-relative path under /huoyb/, so the server base is prefixed
		// to fetch it.
		assertTrue(path.startsWith("/huoyb/"));
		Bitmap served = HuoybApi.getBitmapFromUrl(server.base + path); // 此方法不经过 huoyb.server, 用完整地址
		assertEquals(3, served.getWidth());
		// The served image decodes to the uploaded size, 3 by 2 pixels.
		assertEquals(2, served.getHeight());
		// A missing file gives null rather than a bitmap or an exception.
		assertNull(HuoybApi.getBitmapFromUrl(server.base + "/huoyb/headphoto/none.png"));
	}
}
