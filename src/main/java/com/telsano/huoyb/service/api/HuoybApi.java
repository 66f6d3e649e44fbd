/*
 * Wraps one HTTP server's .action endpoints in static calls and turns their JSON replies into app
 * beans. Most request methods either append values to a GET query string or fill a string map that
 * HttpClient.post sends as a form, and they return the HttpResult as received. The parse methods
 * take such an HttpResult, act only when its code is "S", and read the result text under
 * messageHelper, then entity or list. The user id comes from DeviceInfo, some cities from the
 * AccountManager preference "City", and saveStatus and saveUserInfo share the private preferences
 * file "loading". Callers make the network call first and then pass its HttpResult to the matching
 * parse method.
 */
package com.telsano.huoyb.service.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.telsano.huoyb.bean.DiscountRecord;
import com.telsano.huoyb.bean.DiscountRule;
import com.telsano.huoyb.bean.OrderDetail;
import com.telsano.huoyb.bean.PointsRecord;
import com.telsano.huoyb.bean.UserInfo;
import com.telsano.huoyb.service.user.AccountManager;
import com.telsano.huoyb.util.DeviceInfo;
import com.telsano.huoyb.util.HttpClient;
import com.telsano.huoyb.util.HttpResult;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, and every member is static, so calls share no state here beyond the preferences
 * file and what DeviceInfo and AccountManager keep.
 */
public class HuoybApi {

	// 自由快递
	public static HttpResult addFreeExpress(UserInfo userInfo) {

		// The map is filled one field at a time from the UserInfo getters, and the whole map goes
		// out as a single form post.
		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userInfo.getUserid());
		map.put("workPhoto", userInfo.getWorkPhoto());
		map.put("area", userInfo.getArea());
		map.put("realName", userInfo.getRealName());
		map.put("idcard", userInfo.getIdcard());
		map.put("contact", userInfo.getContact());
		map.put("contactPhone", userInfo.getContactPhone());
		map.put("inviting", userInfo.getInviting());
		map.put("positivePhoto", userInfo.getPositivePhoto());
		map.put("positiveCard", userInfo.getPositiveCard());
		map.put("conCard", userInfo.getConCard());
		map.put("singleArea", userInfo.getArea());
		map.put("singleTime", userInfo.getSingleTime());
		map.put("company", userInfo.getCompany());
		map.put("education", userInfo.getEducation());
		map.put("occupation", userInfo.getOccupation());
		map.put("vehicle", userInfo.getVehicle());
		// The int flag is sent as its decimal text, so a flag of 1 goes out as "1".
		map.put("flag", String.valueOf(userInfo.getFlag()));
		map.put("city", userInfo.getCity());
		map.put("phone", userInfo.getPhone());

		String url = "http://203.0.113.10:8080/huoyb/ziyoukuaidi.action";
		return HttpClient.post(url, map);
	}

	// 判断sd卡是否存在
	public static boolean isSdCardMounted() {

		// Only MEDIA_MOUNTED counts, so a card that is mounted read-only gives false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	// 自由快递列表
	public static HttpResult getMyFreeExpress(Context context) {

		// The user id is appended as given, so the query reads userid= followed by whatever
		// DeviceInfo returns for this context.
		String url = "http://203.0.113.10:8080/huoyb/myFreeexpress.action?userid="
				+ DeviceInfo.getUserId(context);

		return HttpClient.get(url);
	}

	// 我的积分
	public static HttpResult getMyPoints(Context context) {

		String url = "http://203.0.113.10:8080/huoyb/myJiFeng.action?userid="
				+ DeviceInfo.getUserId(context);

		return HttpClient.get(url);
	}

	// 我的积分记录列表
	public static ArrayList<PointsRecord> parsePointsRecords(HttpResult httpResult) {

		// The list is made before the code check, so a failed request or bad JSON gives an empty
		// list, never null.
		ArrayList<PointsRecord> pointsRecords = new ArrayList<PointsRecord>();

		// getCode must not be null here, or equals throws before any parsing.
		if (httpResult.getCode().equals("S")) {

			try {
				JSONObject jsonObject = new JSONObject(httpResult.getResult());
				JSONObject jsonObject2 = jsonObject
						.getJSONObject("messageHelper");

				JSONArray jsonArray = jsonObject2.getJSONArray("list");
				int size = jsonArray.length();

				// Records are added one by one, so a JSONException part way keeps what came
				// before; with three items where the second lacks "time", the result holds only
				// the first.
				for (int i = 0; i < size; i++) {
					PointsRecord pointsRecord = new PointsRecord();
					JSONObject json = jsonArray.getJSONObject(i);

					// get(...).toString() takes any JSON type, so a numeric integral of 10 becomes
					// "10"; a missing key throws JSONException and ends the loop.
					String content = json.get("content").toString();
					pointsRecord.setContent(content);

					String points = json.get("integral").toString();
					pointsRecord.setIntegral(points);

					String time = json.get("time").toString();
					pointsRecord.setTime(time);

					pointsRecords.add(pointsRecord);
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

		}

		return pointsRecords;
	}

	// 提交反馈
	public static HttpResult submitFeedback(String feedback, Context context) {

		// UTF-8 encoding turns a space into "+" and each non-ASCII character into percent-escaped
		// bytes, so the content survives as one query value; on the exception the raw text would
		// be sent.
		try {
			// 反馈内容进行URL编码
			feedback = URLEncoder.encode(feedback, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Only the feedback is encoded; the user id is appended as given.
		String url = "http://203.0.113.10:8080/huoyb/feekback.action?userid="
				+ DeviceInfo.getUserId(context) + "&content=" + feedback;

		return HttpClient.get(url);
	}

	// 取消寄件(撤销运单)
	public static HttpResult removeDelivery(String cancel, String id) {

		// The id and cancel values go into the query as given, so callers pass text that is
		// already URL-safe.
		String url = "http://203.0.113.10:8080/huoyb/removeReceipt.action?id=" + id
				+ "&cancel=" + cancel;

		return HttpClient.get(url);
	}

	// 添加评价
	public static HttpResult addEvaluation(String fromUser, String toUser, String type,
			String orderid, String content, String level, String time) {

		// Posts the seven evaluation fields as a form under the same names as the parameters.
		String url = "http://203.0.113.10:8080/huoyb/addEvaluation.action";

		Map<String, String> map = new HashMap<String, String>();

		map.put("fromUser", fromUser);
		map.put("toUser", toUser);
		map.put("type", type);
		map.put("orderid", orderid);
		map.put("content", content);
		map.put("level", level);
		map.put("time", time);

		return HttpClient.post(url, map);
	}

	// 订单管理（回复列表）卖家回复买家
	public static HttpResult replySellerEvaluation(String fpingjia, String orderid) {

		// The orderid parameter is sent under the query key id.
		String url = "http://203.0.113.10:8080/huoyb/RfpingJia.action?id=" + orderid
				+ "&fpingjia=" + fpingjia;

		return HttpClient.get(url);
	}

	// 订单管理（回复列表）买家回复卖家
	public static HttpResult replyBuyerEvaluation(String jpingjia, String id) {

		String url = "http://203.0.113.10:8080/huoyb/RjpingJia.action?id=" + id
				+ "&jpingjia=" + jpingjia;

		return HttpClient.get(url);
	}

	// 我发布的（查询订单列表）订单管理买家评价回复
	public static HttpResult addEvaluationReply(String fromUser, String toUser, String type,
			String orderid, String content, String level, String time) {

		// Sends the same form to the same endpoint as addEvaluation, so the server sees both calls
		// alike.
		String url = "http://203.0.113.10:8080/huoyb/addEvaluation.action";

		Map<String, String> map = new HashMap<String, String>();

		map.put("fromUser", fromUser);
		map.put("toUser", toUser);
		map.put("type", type);
		map.put("orderid", orderid);
		map.put("content", content);
		map.put("level", level);
		map.put("time", time);

		return HttpClient.post(url, map);
	}

	// 查询订单列表里查询卖家评价
	public static HttpResult editSellerEvaluation(String fpingjia, String id) {

		// Builds the same query shape as replySellerEvaluation, id plus fpingjia, but for the
		// HfpingJia endpoint.
		String url = "http://203.0.113.10:8080/huoyb/HfpingJia.action?id=" + id
				+ "&fpingjia=" + fpingjia;

		return HttpClient.get(url);
	}

	// 查询列表查询买家评价
	public static HttpResult editBuyerEvaluation(String jpingjia, String id) {

		// Mirrors editSellerEvaluation with the jpingjia key and the HjpingJia endpoint.
		String url = "http://203.0.113.10:8080/huoyb/HjpingJia.action?id=" + id
				+ "&jpingjia=" + jpingjia;

		return HttpClient.get(url);
	}

	// 留言管理回复
	public static HttpResult Rliuyan(String liuyan, String id) {

		// The liuyan text and id are appended as given.
		String url = "http://203.0.113.10:8080/huoyb/Rliuyan.action?id=" + id
				+ "&liuyan=" + liuyan;

		return HttpClient.get(url);
	}

	// 留言管理查询
	public static HttpResult Hliuyan(String liuyan, String id) {

		// Same query shape as Rliuyan, but for the Hliuyan endpoint.
		String url = "http://203.0.113.10:8080/huoyb/Hliuyan.action?id=" + id
				+ "&liuyan=" + liuyan;

		return HttpClient.get(url);
	}

	// 代购下单
	public static HttpResult sendHelpmebuy(Context context, String id) {

		// Pairs the passed item id with this device's user id in one GET.
		String url = "http://203.0.113.10:8080/huoyb/Hsend.action?id=" + id
				+ "&userid=" + DeviceInfo.getUserId(context);

		return HttpClient.get(url);
	}

	// 查看优惠信息(城际同城打折的)
	public static HttpResult getDiscountInfo(String id, String city, String deliveryPad) {

		// The deliveryPad value goes out under the query key recharge.
		String url = "http://203.0.113.10:8080/huoyb/DiscountInfoC.action?id=" + id
				+ "&city=" + city + "&recharge=" + deliveryPad;

		return HttpClient.get(url);
	}

	// 领取优惠劵
	public static HttpResult receiveDiscount(String id, String city, String type) {

		// Takes the city explicitly, while receivePersonalDiscount reads it from the "City"
		// preference and sends the user id in place of an id.
		String url = "http://203.0.113.10:8080/huoyb/gotDiscount.action?id=" + id
				+ "&city=" + city + "&type=" + type;

		return HttpClient.get(url);
	}

	// 获取优惠卷信息
	public static HttpResult getDiscounts(Context context, String userid) {

		// The city is read from the AccountManager preference "City" at call time, so it reflects
		// the last saved city.
		String url = "http://203.0.113.10:8080/huoyb/findDiscountByUserid.action?userid="
				+ userid + "&city="
				+ AccountManager.getPreference(context, "City");

		ArrayList<DiscountRecord> discountRecords = new ArrayList<DiscountRecord>();
		// The request is made here, and its HttpResult is the object finally returned, with the
		// parsed list attached on success.
		HttpResult httpResult = HttpClient.get(url);

		if (httpResult.getCode().equals("S")) {

			// Prints the raw reply body to standard output before parsing.
			System.out.println("优惠券信息：" + httpResult.getResult());

			try {
				JSONObject jsonObject = new JSONObject(httpResult.getResult());
				JSONObject jsonObject2 = jsonObject
						.getJSONObject("messageHelper");
				// One entity object is read per reply and its fields are copied into every record,
				// while id, status, money and the other per-coupon values come from each list
				// item.
				JSONObject json_dis = jsonObject2.getJSONObject("entity");
				JSONArray jsonArray = jsonObject2.getJSONArray("list");
				int size = jsonArray.length();

				for (int i = 0; i < size; i++) {
					DiscountRecord discountRecord = new DiscountRecord();
					JSONObject json = jsonArray.getJSONObject(i);

					discountRecord.setId(Integer.valueOf(json.getInt("id")));
					discountRecord.setGettime(json.getString("gettime"));

					discountRecord.setStatus(json.getString("status"));
					discountRecord.setUserid(json.getString("userid"));
					discountRecord.setDiscountid(Integer.valueOf(json
							.getInt("discountid")));
					discountRecord.setCity(json.getString("city"));
					discountRecord.setType(json.getString("type"));
					// getString gives the text "null" for a JSON null, so this check leaves
					// orderid unset in that case instead of letting getInt throw.
					if (!json.getString("orderid").equals("null")) {
						discountRecord.setOrderid(Integer.valueOf(json
								.getInt("orderid")));
					}
					discountRecord.setDiscountStatus(json_dis.getString("status"));
					discountRecord
							.setDiscountInfoId(Integer.valueOf(json_dis.getInt("id")));
					discountRecord.setDiscountType(json_dis.getString("type"));
					discountRecord.setMoney(Double.valueOf(json
							.getDouble("money")));
					discountRecord.setDiscountTime(json_dis.getString("time"));
					discountRecord
							.setStartTime(json_dis.getString("starttime"));
					discountRecord.setEndTime(json_dis
							.getString("endtime"));
					// Same "null" text check for totalmoney, so a JSON null leaves it unset rather
					// than failing the whole parse.
					if (!json_dis.getString("totalmoney").equals(
							"null")) {
						discountRecord.setTotalMoney(Double
								.valueOf(json_dis
										.getDouble("totalmoney")));

					}

					discountRecords.add(discountRecord);
				}

				// The list is attached only after every item parsed; because the catch takes any
				// Exception, one bad item leaves the result with code "S" but no list set.
				httpResult.setList(discountRecords);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return httpResult;
	}

	// 个人中心（更换手机号码）
	public static HttpResult bindPhone(String userid, String phone) {

		// Both values are appended to the query as given.
		String url = "http://203.0.113.10:8080/huoyb/bindPhone.action?userid="
				+ userid + "&phone=" + phone;
		return HttpClient.get(url);
	}

	// 取消代购请求
	public static HttpResult cancelHelpmebuy(String type, String id) {

		String url = "http://203.0.113.10:8080/huoyb/removeHelpmebuy.action?id=" + id
				+ "&cancel=" + type + "&type=" + type;

		return HttpClient.get(url);
	}

	// 设置忘记提现密码
	public static HttpResult setWithdrawPassword(String userid, String password, String verifyCode,
			String tixianPassword) {

		// The form key is verifycode in lower case, while the parameter is verifyCode.
		String url = "http://203.0.113.10:8080/huoyb/tixiangmima.action";

		// 密码放在表单里, 不放在URL中
		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userid);
		map.put("password", password);
		map.put("verifycode", verifyCode);
		map.put("tixianPassword", tixianPassword);

		return HttpClient.post(url, map);
	}

	// 我的信息(密码修改)
	public static HttpResult updatePassword(String userid, String password, String xpassword) {

		// The new password is sent under the key xpassword, alongside the current one under
		// password.
		String url = "http://203.0.113.10:8080/huoyb/updateMiMa.action";

		// 密码放在表单里, 不放在URL中
		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userid);
		map.put("password", password);
		map.put("xpassword", xpassword);

		return HttpClient.post(url, map);
	}

	// 寄件发布
	public static HttpResult addReceipt(Context context, String pickupTime,
			String itemType, String itemName, String itemWeight,
			String itemValue, String vehicle, String currentCity, String area,
			String deliveryPlace, String receivingLand, String unitprice,
			String premium, String shippingCost, String finishTime,
			String shipper, String shipperPhone, String consignee,
			String consigneePhone, String paymentType, String idCard,
			String textExplain, String voiceExplain, String itemPhoto,
			String type, String company, String flag, String jingwei) {

		// The sender is this device's user id, not a passed value.
		String userid = DeviceInfo.getUserId(context);

		String url = "http://203.0.113.10:8080/huoyb/addReceipts.action";

		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userid);
		map.put("pickupTime", pickupTime);
		map.put("itemType", itemType);
		map.put("itemName", itemName);
		map.put("itemWeight", itemWeight);
		map.put("itemValue", itemValue);
		map.put("vehicle", vehicle);
		map.put("currentCity", currentCity);
		map.put("area", area);
		map.put("deliveryPlace", deliveryPlace);
		map.put("receivingLand", receivingLand);
		map.put("unitprice", unitprice);
		map.put("premium", premium);
		map.put("shippingCost", shippingCost);
		map.put("finishTime", finishTime);
		map.put("shipper", shipper);
		map.put("shipperPhone", shipperPhone);
		map.put("consignee", consignee);
		map.put("consigneePhone", consigneePhone);
		map.put("paymentType", paymentType);
		map.put("idCard", idCard);
		map.put("textExplain", textExplain);
		// Only voiceExplain is left out when null; every other key is put whatever its value.
		if(voiceExplain!=null){
		map.put("voiceExplain", voiceExplain);
		}
		map.put("type", type);
		map.put("company", company);
		map.put("flag", flag);
		map.put("itemPhoto", itemPhoto);
		map.put("jingwei", jingwei);

		return HttpClient.post(url, map);
	}

	// 订单发布中的我要寄件的发布
	public static HttpResult addOrderReceipt(Context context, String pickupTime,
			String itemType, String itemName, String itemWeight,
			String itemValue, String vehicle, String currentCity, String area,
			String deliveryPlace, String receivingLand, String unitprice,
			String premium, String shippingCost, String finishTime,
			String shipper, String shipperPhone, String consignee,
			String consigneePhone, String paymentType, String idCard,
			String textExplain, String voiceExplain, String itemPhoto,
			String type, String company, String flag, String jingwei,
			String prepaidpay, String receiveTime, String volume,
			String receiveCity) {

		// Carries the same fields as addReceipt plus prepaidpay, receiveTime, volume and
		// receiveCity, and posts to the same endpoint.
		String userid = DeviceInfo.getUserId(context);

		String url = "http://203.0.113.10:8080/huoyb/addReceipts.action";

		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userid);
		map.put("pickupTime", pickupTime);
		map.put("itemType", itemType);
		map.put("itemName", itemName);
		map.put("itemWeight", itemWeight);
		map.put("itemValue", itemValue);
		map.put("vehicle", vehicle);
		map.put("currentCity", currentCity);
		map.put("area", area);
		map.put("deliveryPlace", deliveryPlace);
		map.put("receivingLand", receivingLand);
		map.put("unitprice", unitprice);
		map.put("premium", premium);
		map.put("shippingCost", shippingCost);
		map.put("finishTime", finishTime);
		map.put("shipper", shipper);
		map.put("shipperPhone", shipperPhone);
		map.put("consignee", consignee);
		map.put("consigneePhone", consigneePhone);
		map.put("paymentType", paymentType);
		map.put("idCard", idCard);
		map.put("textExplain", textExplain);
		map.put("prepaidpay", prepaidpay);
		map.put("receiveTime", receiveTime);
		map.put("volume", volume);
		map.put("receiveCity", receiveCity);
		// As in addReceipt, a null voiceExplain means the key is absent from the form.
		if(voiceExplain!=null){
		map.put("voiceExplain", voiceExplain);
		}
		map.put("type", type);
		map.put("company", company);
		map.put("flag", flag);
		map.put("itemPhoto", itemPhoto);
		map.put("jingwei", jingwei);

		return HttpClient.post(url, map);
	}

	// 寄件（用于城内同城与城际）(简单框架)
	public static HttpResult addSimpleReceipt(Context context, String pickupTime,
			String itemType, String itemName, String itemValue,
			String vehicle, String currentCity, String deliveryPlace,
			String receivingLand, String shipper, String shipperPhone,
			String consignee, String consigneePhone, String textExplain,
			String voiceExplain, String jingwei, String premium,
			String shippingCost, String flag, String paymentType,
			String itemPhoto, String type, String receiveTime, String payprice) {

		String userid = DeviceInfo.getUserId(context);

		// Uses the same endpoint as addReceipt with a shorter field set and no area, unitprice,
		// finishTime or idCard.
		String url = "http://203.0.113.10:8080/huoyb/addReceipts.action";

		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userid);
		map.put("pickupTime", pickupTime);
		map.put("itemType", itemType);
		map.put("itemName", itemName);
		map.put("itemValue", itemValue);
		map.put("vehicle", vehicle);
		map.put("currentCity", currentCity);
		map.put("deliveryPlace", deliveryPlace);
		map.put("receivingLand", receivingLand);
		map.put("shipper", shipper);
		map.put("shipperPhone", shipperPhone);
		map.put("consignee", consignee);
		map.put("consigneePhone", consigneePhone);
		map.put("textExplain", textExplain);
		if(voiceExplain!=null){
		map.put("voiceExplain", voiceExplain);
		}
		map.put("jingwei", jingwei);
		map.put("premium", premium);
		map.put("shippingCost", shippingCost);
		map.put("flag", flag);
		map.put("paymentType", paymentType);
		map.put("itemPhoto", itemPhoto);
		map.put("type", type);
		map.put("receiveTime", receiveTime);
		// The payprice argument goes out under the key prepaidPay.
		map.put("prepaidPay", payprice);

		return HttpClient.post(url, map);
	}

	// 订单详情 查看详情
	public static OrderDetail parseOrderDetail(HttpResult httpResult) {

		// Returns null unless the code is "S"; the object is created before parsing, so a
		// JSONException yields a partly filled detail, for example every field set but vehicle
		// when that key is missing.
		OrderDetail orderDetail = null;
		if (httpResult.getCode().equals("S")) {

			try {
				orderDetail = new OrderDetail();

				JSONObject jsonObject = new JSONObject(httpResult.getResult());
				JSONObject jsonObject2 = jsonObject
						.getJSONObject("messageHelper");
				JSONObject json_dis = jsonObject2.getJSONObject("entity");

				orderDetail.setId(json_dis.getString("id"));
				orderDetail.setFinishTime(json_dis.getString("finishTime"));
				orderDetail.setPaymentType(json_dis.getString("paymentType"));
				orderDetail.setShippingCost(json_dis.getString("shippingCost"));
				orderDetail.setShipper(json_dis.getString("shipper"));
				orderDetail.setDeliveryPlace(json_dis.getString("deliveryPlace"));

				orderDetail.setConsignee(json_dis.getString("consignee"));
				orderDetail.setReceivingLand(json_dis.getString("receivingLand"));
				// A JSON null here comes back from getString as the text "null", not as a null
				// reference.
				orderDetail.setVoiceExplain(json_dis.getString("voiceExplain"));
				orderDetail.setTextExplain(json_dis.getString("textExplain"));
				orderDetail.setItemName(json_dis.getString("itemName"));
				orderDetail.setItemType(json_dis.getString("itemType"));
				orderDetail.setItemValue(json_dis.getString("itemValue"));

				orderDetail.setItemWeight(json_dis.getString("itemWeight"));
				orderDetail.setVehicle(json_dis.getString("vehicle"));

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return orderDetail;
	}

	// 订单发布中的寄件的发布 查看详情
	public static OrderDetail parseReceiptDetail(HttpResult httpResult) {

		// Same flow and null and partial-result rules as parseOrderDetail, reading four more keys
		// at the end.
		OrderDetail orderDetail = null;
		if (httpResult.getCode().equals("S")) {

			try {
				orderDetail = new OrderDetail();

				JSONObject jsonObject = new JSONObject(httpResult.getResult());
				JSONObject jsonObject2 = jsonObject
						.getJSONObject("messageHelper");
				JSONObject json_dis = jsonObject2.getJSONObject("entity");

				orderDetail.setId(json_dis.getString("id"));
				orderDetail.setFinishTime(json_dis.getString("finishTime"));
				orderDetail.setPaymentType(json_dis.getString("paymentType"));
				orderDetail.setShippingCost(json_dis.getString("shippingCost"));
				orderDetail.setShipper(json_dis.getString("shipper"));
				orderDetail.setDeliveryPlace(json_dis.getString("deliveryPlace"));

				orderDetail.setConsignee(json_dis.getString("consignee"));
				orderDetail.setReceivingLand(json_dis.getString("receivingLand"));
				orderDetail.setVoiceExplain(json_dis.getString("voiceExplain"));
				orderDetail.setTextExplain(json_dis.getString("textExplain"));
				orderDetail.setItemName(json_dis.getString("itemName"));
				orderDetail.setItemType(json_dis.getString("itemType"));
				orderDetail.setItemValue(json_dis.getString("itemValue"));

				orderDetail.setItemWeight(json_dis.getString("itemWeight"));
				orderDetail.setVehicle(json_dis.getString("vehicle"));
				// These four keys are read last, so a reply without them still fills every earlier
				// field before the exception.
				orderDetail.setPrepaidpay(json_dis.getString("prepaidpay"));
				orderDetail.setSendTime(json_dis.getString("sendTime"));
				orderDetail.setGoodsVolume(json_dis.getString("goodsVolume"));
				orderDetail.setReceiveCity(json_dis.getString("receiveCity"));

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return orderDetail;
	}

	// 代购请求
	public static HttpResult addHelpmebuy(Context context, String type, String goodsname,
			String ask, String remark, String grabTime, String grabLand,
			String receivingLand, String reward, String jingwei,
			String yuying, String area, String method, String city,
			String phone) {

		// The sender is this device's user id.
		String userid = DeviceInfo.getUserId(context);

		String url = "http://203.0.113.10:8080/huoyb/addHelpmebuy.action";

		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userid);
		map.put("type", type);
		map.put("city", city);
		map.put("goodsname", goodsname);
		// Several parameters are renamed on the wire: ask to PurchaseAsk, grabTime to sendTime and
		// grabLand to PurchaseLand.
		map.put("PurchaseAsk", ask);
		map.put("remark", remark);
		map.put("sendTime", grabTime);
		map.put("PurchaseLand", grabLand);
		map.put("type", "H");
		// A null yuying leaves the key out of the form.
		if(yuying!=null){
		map.put("yuying", yuying);
		}
		map.put("ReceivingLand", receivingLand);
		map.put("Reward", reward);
		map.put("jingwei", jingwei);
		map.put("area", area);
		// The method argument goes out under the key paymenttype.
		map.put("paymenttype", method);
		map.put("phone", phone);

		return HttpClient.post(url, map);
	}

	// 提取现金
	public static HttpResult withdraw(Context context, String money, String name,
			String cardNumber) {

		// Amount, name and card number go into the query string as given, after this device's user
		// id.
		String url = "http://203.0.113.10:8080/huoyb/tixian.action?userid="
				+ DeviceInfo.getUserId(context) + "&money=" + money + "&name=" + name
				+ "&cardNumber=" + cardNumber;

		return HttpClient.get(url);
	}

	// 充值
	public static HttpResult recharge(Context context, String money, String type) {

		// Sends money and type with this device's user id as a GET query.
		String url = "http://203.0.113.10:8080/huoyb/chongzhi.action?userid="
				+ DeviceInfo.getUserId(context) + "&money=" + money + "&type=" + type;

		return HttpClient.get(url);
	}

	// 参与转盘
	public static HttpResult joinTurntable(Context context) {

		// The only value sent is this device's user id.
		String url = "http://203.0.113.10:8080/huoyb/turn.action?userid="
				+ DeviceInfo.getUserId(context);

		return HttpClient.get(url);
	}

	// 获取优惠在列表里
	public static HttpResult getCityDiscountInfo(Context context, String payment, String type) {

		// 获取城市最低优惠信息
		String url = "http://203.0.113.10:8080/huoyb/DiscountInfoC.action?userid="
				+ DeviceInfo.getUserId(context) + "&type=" + type + "&city="
				+ AccountManager.getPreference(context, "City") + "&recharge="
				+ payment;

		// The payment argument goes out under recharge, and the city is read from the "City"
		// preference when the URL is built.
		return HttpClient.get(url);
	}

	// 领取个人优惠
	public static HttpResult receivePersonalDiscount(Context context, String type) {

		// The city comes from the "City" preference, so it follows whatever was last saved there.
		String url = "http://203.0.113.10:8080/huoyb/gotDiscount.action?userid="
				+ DeviceInfo.getUserId(context) + "&city="
				+ AccountManager.getPreference(context, "City") + "&type=" + type;

		return HttpClient.get(url);
	}

	// 我的信息之昵称修改
	public static HttpResult updateNickname(Context context, String name) {

		// The name is appended without encoding, so callers pass URL-safe text.
		String url = "http://203.0.113.10:8080/huoyb/xiuGaiNiChen.action?userid="
				+ DeviceInfo.getUserId(context) + "&name=" + name;

		return HttpClient.get(url);
	}

	// 我的信息之个性签名修改
	public static HttpResult updateSignature(Context context, String qianmin) {

		// The signature text goes under the key qianmin, as given.
		String url = "http://203.0.113.10:8080/huoyb/xiuGaiQianM.action?userid="
				+ DeviceInfo.getUserId(context) + "&qianmin=" + qianmin;

		return HttpClient.get(url);
	}

	// 我的信息之职业修改
	public static HttpResult updateOccupation(Context context, String zhiye) {

		// The occupation text goes under the key zhiye, as given.
		String url = "http://203.0.113.10:8080/huoyb/xiuGaiZhiye.action?userid="
				+ DeviceInfo.getUserId(context) + "&zhiye=" + zhiye;

		return HttpClient.get(url);
	}

	// 我的信息之头像修改
	public static HttpResult updateHeadPhoto(Context context, String headphoto) {

		// Unlike the other profile edits, the photo value is sent as a form post, not in the
		// query.
		String userid = DeviceInfo.getUserId(context);

		String url = "http://203.0.113.10:8080/huoyb/xiuGaiTouXian.action";

		Map<String, String> map = new HashMap<String, String>();

		map.put("userid", userid);
		map.put("headphoto", headphoto);

		return HttpClient.post(url, map);
	}

	// 根据url获取bitmap
	public static Bitmap getBitmapFromUrl(String url) {

		// Returns null on any failure, whether a malformed URL, a connection error or a stream
		// BitmapFactory cannot decode.
		Bitmap bitmap = null;

		URL myFileUrl = null;
		try {
			myFileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			// Gives the connection 6000 ms, that is 6 seconds, to connect; no read timeout is set,
			// so reading uses the default.
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			// On Android, network access on the main thread throws NetworkOnMainThreadException,
			// which the catch turns into a null result, so call this from a worker thread.
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			  e.printStackTrace();
		}

		return bitmap;
	}

	// 保存状态
	public static void saveStatus(Context context, String status) {

		// Writes to the "loading" file, the same file that saveUserInfo uses, under the key
		// status.
		SharedPreferences prefs = context.getSharedPreferences("loading",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("status", status);
		// commit writes synchronously and returns a success flag, which is not checked.
		editor.commit();
	}

	// 登陆， 获取用户信息
	public static UserInfo parseUserInfo(HttpResult httpResult) {

		// Never returns null: a code other than "S" gives an empty UserInfo, and a JSONException
		// keeps the fields set before it.
		UserInfo userInfo = new UserInfo();
		if (httpResult.getCode().equals("S")) {

			try {

				JSONObject jsonObject = new JSONObject(httpResult.getResult());
				JSONObject jsonObject2 = jsonObject
						.getJSONObject("messageHelper");

				JSONObject jsonObject3 = jsonObject2.getJSONObject("entity");

				// Values are read with getString, so numeric fields such as integral or balance
				// arrive as their text, for example 120 as "120".
				userInfo.setUserid(jsonObject3.getString("userid"));
				userInfo.setPassword(jsonObject3.getString("password"));
				userInfo.setIntegral(jsonObject3.getString("integral"));
				userInfo.setBalance(jsonObject3.getString("balance"));
				userInfo.setYongjin(jsonObject3.getString("yongjin"));
				userInfo.setHeadphoto(jsonObject3.getString("headphoto"));
				userInfo.setName(jsonObject3.getString("name"));
				userInfo.setCreditrating(jsonObject3.getString("creditrating"));

				userInfo.setStatus(jsonObject3.getString("status"));

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		return userInfo;
	}

	// 保存用户信息
	public static void saveUserInfo(Context context, UserInfo userInfo) {

		// Opens the same "loading" file as saveStatus and leaves its status key untouched.
		SharedPreferences prefs = context.getSharedPreferences("loading",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Six keys are written from the UserInfo getters in one commit.
		editor.putString("nickname", userInfo.getNickname());
		editor.putString("integral", userInfo.getIntegral());
		editor.putString("balance", userInfo.getBalance());
		editor.putString("creditrating", userInfo.getCreditrating());
		editor.putString("face", userInfo.getFace());
		editor.putString("yongjin", userInfo.getYongjin());
		editor.commit();
	}

	// 解析优惠规则
	public static DiscountRule parseDiscountRule(HttpResult httpResult) {

		// Returns null unless the code is "S"; on a JSONException the rule keeps whatever was set
		// before the failing key.
		DiscountRule discountRule = null;
		if (httpResult.getCode().equals("S")) {

			try {
				discountRule = new DiscountRule();
				JSONObject jsonObject = new JSONObject(httpResult.getResult());
				JSONObject jsonObject2 = jsonObject
						.getJSONObject("messageHelper");

				JSONObject jsonObject3 = jsonObject2.getJSONObject("entity");

				// getInt also accepts a numeric string, so an id sent as "7" reads as 7; text that
				// is not a number throws.
				discountRule.setId(Integer.valueOf(jsonObject3.getInt("id")));
				discountRule.setCity(jsonObject3.getString("city"));
				discountRule.setType(jsonObject3.getString("type"));
				discountRule.setMoney(Double.valueOf(jsonObject3
						.getDouble("money")));
				// discountN is read last, so a reply missing it still yields id, city, type and
				// money.
				discountRule.setDiscountN(Integer.valueOf(jsonObject3
						.getInt("discountN")));
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		return discountRule;
	}

	// 获取优惠券的个数
	public static HttpResult getDiscountCount(Context context, String city, String userid) {

		 // The form's userid comes from DeviceInfo for this context.
		 String userid1 = DeviceInfo.getUserId(context);
		String url = "http://203.0.113.10:8080/huoyb/findCountDByUserid.action";
		Map<String, String> map = new HashMap<String, String>();
		// The form carries two keys, userid and the passed city.
		map.put("userid", userid1);
		map.put("city", city);
		return HttpClient.post(url, map);
	}

	// 使用优惠券
	public static HttpResult useDiscount(Context context, String id, String orderid,
			String type) {

		String userid = DeviceInfo.getUserId(context);

		String url = "http://203.0.113.10:8080/huoyb/useDiscount.action";

		Map<String, String> map = new HashMap<String, String>();

		// The form holds three keys: coupon id, type and orderid.
		map.put("id", id);
		map.put("type", type);
		map.put("orderid", orderid);

		return HttpClient.post(url, map);
	}

}
