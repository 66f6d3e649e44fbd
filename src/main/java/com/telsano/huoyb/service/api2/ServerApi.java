/*
 * Builds request URLs for the huoyb server at one fixed host, turns its JSON replies into model
 * objects, and measures distances between coordinate pairs. Request methods join their arguments
 * into a query string, pass it to HttpClient.request (or RequestSender.send), and return the
 * HttpResult unchanged. Callers then hand that result to a parse method. Each parse method goes on
 * only when the result code is "S", reads messageHelper.list for lists or messageHelper.entity for
 * a single object, and on a caught JSON or number-format failure prints the trace and returns what
 * it built so far. The distance helpers share route strings of the form "lat,lng|lat,lng".
 */
package com.telsano.huoyb.service.api2;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.telsano.huoyb.model.CourierProfile;
import com.telsano.huoyb.model.HelpOrder2;
import com.telsano.huoyb.model.ShippingOrder;
import com.telsano.huoyb.model.ApiClient;
import com.telsano.huoyb.util.DeviceInfo;
import com.telsano.huoyb.util.DistanceUtil;
import com.telsano.huoyb.util.HttpClient;
import com.telsano.huoyb.util.HttpResult;
import com.telsano.huoyb.util.RequestSender;
import com.telsano.huoyb.util.ApplicationState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every method is static, so the only outside state it reads is
 * ApplicationState.helpBuyType and the user id and location that DeviceInfo supplies.
 */
public class ServerApi {

	/**
	 * 解析服务器返回的代购数据
	 */
	public static ArrayList<HelpOrder2> parseHelpOrderList(HttpResult result) {
		// The list is created before the code check, so a result whose code is not "S" gives an
		// empty list rather than null.
		ArrayList<HelpOrder2> orderlist = new ArrayList<HelpOrder2>();
		boolean flag = result.getCode().equals("S");
		if (flag) {
			try {
				JSONArray jsonarray;
				org.json.JSONObject jsonObject = new org.json.JSONObject(
						result.getData());
				jsonObject = jsonObject.getJSONObject("messageHelper");
				jsonarray = jsonObject.getJSONArray("list");
				int length = jsonarray.length();
				// Orders are appended one by one, so a failure on entry i leaves entries 0 to i-1
				// in the returned list and drops the rest.
				for (int i = 0; i < length; i++) {
					JSONObject jsonobject = jsonarray.getJSONObject(i);
					HelpOrder2 order = new HelpOrder2();
					order.setGoodsName(jsonobject.getString("goodsname"));
					// getString turns a JSON number into text first; Integer.valueOf then accepts
					// "42" but throws NumberFormatException on "42.0" or "null", which the catch
					// below absorbs and which ends the loop.
					order.setId(Integer.valueOf(jsonobject.getString("id")));
					order.setJingwei(jsonobject.getString("jingwei"));
					order.setFpingjia(jsonobject.getString("fpingjia"));
					order.setPurchaseAsk(jsonobject.getString("purchaseAsk"));
					order.setPurchaseLand(jsonobject.getString("purchaseLand"));
					order.setReceivingLand(jsonobject.getString("receivingLand"));
					order.setRemark(jsonobject.getString("remark"));

					// A reward of JSON null reads as the text "null", and Double.valueOf("null")
					// throws, so one entry without a reward stops the parse at that entry.
					order.setReward(Double.valueOf(jsonobject.getString("reward")));
					order.setSendTime(jsonobject.getString("sendTime"));
					order.setStatus(jsonobject.getString("status"));
					order.setTime(jsonobject.getString("time"));

					order.setUserId(jsonobject.getString("userid"));
					order.setYuying(jsonobject.getString("yuying"));
					order.setJpingjia(jsonobject.getString("jpingjia"));

					order.setCity(jsonobject.getString("city"));
					order.setArea(jsonobject.getString("area"));
					order.setPaymentType(jsonobject.getString("paymenttype"));
					order.setPhone(jsonobject.getString("phone"));
					order.setLiuyan(jsonobject.getString("liuyan"));
					order.setType(jsonobject.getString("type"));
					orderlist.add(order);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return orderlist;

	}

	/**
	 * 发送地址更新
	 * 
	 * @param userId
	 * @param addr
	 */
	public static void updateLocation(String userId, String addr) {
		// The address and user id go into the query string as given, without URL encoding.
		String url = "http://203.0.113.10:8080/huoyb/xiugaiweizhi.action?userid="
				+ userId + "&weizhi=" + addr;
		try {
			// The reply is not read or returned; a failure is only printed, so callers cannot tell
			// whether the update reached the server.
			RequestSender.send(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据运单号获取详细运单信息
	 * 
	 * @param receiptId
	 * @return
	 */
	public static HttpResult getReceiptDetail(int receiptId) {
		// Returns the raw result; pass it to parseShippingOrder to get a ShippingOrder.
		String url = "http://203.0.113.10:8080/huoyb/ReceiptDetail.action?id="
				+ receiptId;
		return HttpClient.request(url);
	}

	/**
	 * 提交评分（pingjia）
	 * 
	 * @param orderId
	 * @param userId
	 * @param rating
	 * @return
	 */
	public static HttpResult rateOrder(int orderId, String userId, int rating) {
		// Sends the rating under the parameter pingjia to pingJiajson.action; rateFeedback below
		// uses fpingjia and a different action with the same argument layout.
		String url = "http://203.0.113.10:8080/huoyb/pingJiajson.action?id="
				+ orderId + "&userid=" + userId + "&pingjia=" + rating;
		return HttpClient.request(url);
	}

	/**
	 * 提交评分（fpingjia）
	 * 
	 * @param receiptId
	 * @param userId
	 * @param rating
	 * @return
	 */
	public static HttpResult rateFeedback(int receiptId, String userId, int rating) {
		String url = "http://203.0.113.10:8080/huoyb/HfpingJia.action?id="
				+ receiptId + "&userid=" + userId + "&fpingjia=" + rating;
		return HttpClient.request(url);
	}

	/**
	 * 解析运单数据为<code>ShippingOrder</code>
	 * 
	 * @param result
	 * @return
	 */
	public static ShippingOrder parseShippingOrder(HttpResult result) {

		// The order object is built up front and always returned: when the code is not "S" it
		// holds only ShippingOrder's defaults, and when a key is missing it holds the fields set
		// before that key.
		ShippingOrder order = new ShippingOrder();
		boolean flag = result.getCode().equals("S");
		try {
			if (flag) {

				org.json.JSONObject jsonObject = new org.json.JSONObject(
						result.getData());
				jsonObject = jsonObject.getJSONObject("messageHelper");
				jsonObject = jsonObject.getJSONObject("entity");

				order.setStatus(jsonObject.getString("status").toString());
				order.setCompany(jsonObject.getString("company").toString());
				order.setConsignee(jsonObject.getString("consignee").toString());
				order.setConsigneePhone(jsonObject.getString("consigneePhone").toString());
				String currentCity = jsonObject.getString("currentCity")
						.toString();
				order.setCurrentCity(currentCity);
				order.setJingwei(jsonObject.getString("jingwei"));
				String deliveryPlace = jsonObject.getString("deliveryPlace")
						.toString();
				order.setDeliveryPlace(deliveryPlace);
				String endTime = jsonObject.getString("finishTime").toString();
				order.setFinishTime(endTime);
				String idCard = jsonObject.getString("idCard").toString();
				order.setIdCard(idCard);
				String itemName = jsonObject.getString("itemName").toString();
				order.setItemName(itemName);
				String imagePath = jsonObject.getString("itemPhoto")
						.toString();
				order.setItemPhoto(imagePath);
				String itemType = jsonObject.getString("itemType").toString();
				order.setItemType(itemType);
				String startTime = jsonObject.getString("pickupTime")
						.toString();
				// An empty pickup time is replaced by the fixed text 面议 (to be negotiated); the
				// list parser below keeps the empty string instead.
				if (!startTime.equals("")) {
					order.setPickupTime(startTime);
				} else {
					order.setPickupTime("面议");
				}

				String receiveTime = jsonObject.getString("receiveTime").toString();
				// Same substitution for receive time: "" becomes 面议, any other value, including
				// the text "null", is kept.
				if (!receiveTime.equals("")) {
					order.setReceiveTime(receiveTime);
				} else {
					order.setReceiveTime("面议");
				}

				String shipper = jsonObject.getString("shipper")
						.toString();
				order.setShipper(shipper);
				String shipperPhone = jsonObject.getString("shipperPhone")
						.toString();
				order.setShipperPhone(shipperPhone);

				String textExplain = jsonObject.getString("textExplain")
						.toString();
				order.setTextExplain(textExplain);

				String carModel = jsonObject.getString("vehicle").toString();
				order.setVehicle(carModel);
				String voicePath = jsonObject.getString("voiceExplain")
						.toString();
				order.setVoiceExplain(voicePath);
				String receivingLand = jsonObject.getString("receivingLand");
				order.setReceivingLand(receivingLand);

				String paymentType = jsonObject.getString("paymentType");
				order.setPaymentType(paymentType);
				String time = jsonObject.getString("time");
				order.setTime(time);
				String userid = jsonObject.getString("userid");
				order.setUserId(userid);
				String fpingjia = jsonObject.getString("fpingjia");
				order.setFpingjia(fpingjia);
				String area = jsonObject.getString("area");
				order.setArea(area);
				String unitprice = jsonObject.getString("unitprice");
				order.setUnitPrice(unitprice);

				String premium = jsonObject.getString("premium");
				order.setPremium(premium);
				String flag2 = jsonObject.getString("flag");
				order.setFlag(flag2);
				String jpingjia = jsonObject.getString("jpingjia").toString();
				order.setJpingjia(jpingjia);
				String liuyan = jsonObject.getString("liuyan");
				order.setLiuyan(liuyan);

				// Parsed after all text fields, so a non-integer id still leaves every text field
				// filled in before the catch.
				order.setId(Integer.valueOf(jsonObject.getString("id")));

				String shippingCost = jsonObject.getString("shippingCost");
				// JSON null comes back from getString as the text "null"; skipping it leaves the
				// order's default cost instead of throwing in Double.valueOf.
				if (!"null".equals(shippingCost))
					order.setShippingCost(Double.valueOf(shippingCost));

				String itemValue = jsonObject.getString("itemValue");

				// itemValue must be an integer string here; "12.5" throws NumberFormatException
				// and leaves itemValue and itemWeight unset.
				if (!"null".equals(itemValue))
					order.setItemValue(Integer.valueOf(itemValue));

				String itemWeight = jsonObject.getString("itemWeight");

				if (!"null".equals(itemWeight))
					order.setItemWeight(Double.valueOf(itemWeight));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return order;

	}

	/**
	 * 解析运单列表
	 * 
	 * @param result
	 * @return
	 */
	public static ArrayList<ShippingOrder> parseShippingOrderList(
			HttpResult result) {
		// Same envelope as parseHelpOrderList: an empty list when the code is not "S", and a
		// partial list if an entry fails.
		ArrayList<ShippingOrder> list = new ArrayList<ShippingOrder>();
		boolean flag = result.getCode().equals("S");
		try {
			if (flag) {
				JSONArray jsonarray;
				org.json.JSONObject jsonObject = new org.json.JSONObject(
						result.getData());
				jsonObject = jsonObject.getJSONObject("messageHelper");
				jsonarray = jsonObject.getJSONArray("list");
				int length = jsonarray.length();
				for (int i = 0; i < length; i++) {
					org.json.JSONObject jsonobject_1 = jsonarray
							.getJSONObject(i);
					ShippingOrder order = new ShippingOrder();
					order.setStatus(jsonobject_1.getString("status").toString());
					order.setCompany(jsonobject_1.getString("company").toString());
					order.setConsignee(jsonobject_1.getString("consignee").toString());
					order.setConsigneePhone(jsonobject_1.getString("consigneePhone")
							.toString());
					String currentCity = jsonobject_1
							.getString("currentCity").toString();
					order.setCurrentCity(currentCity);
					order.setReceiveTime(jsonobject_1.getString("receiveTime"));
					order.setJingwei(jsonobject_1.getString("jingwei"));
					// The key is read twice, once for the null check and once for the value; a
					// JSON null leaves the cost unset on this order.
					if (!"null".equals(jsonobject_1.getString("shippingCost")))
						order.setShippingCost(Double.valueOf(jsonobject_1
								.getString("shippingCost")));
					String deliveryPlace = jsonobject_1.getString(
							"deliveryPlace").toString();
					order.setDeliveryPlace(deliveryPlace);
					String endTime = jsonobject_1
							.getString("finishTime").toString();
					order.setFinishTime(endTime);
					order.setId(Integer.valueOf(jsonobject_1.getString("id")));
					String idCard = jsonobject_1.getString("idCard")
							.toString();
					order.setIdCard(idCard);
					String itemName = jsonobject_1.getString("itemName")
							.toString();
					order.setItemName(itemName);

					order.setVoiceExplain(jsonobject_1.getString("voiceExplain"));
					String imagePath = jsonobject_1
							.getString("itemPhoto").toString();
					order.setItemPhoto(imagePath);
					String itemType = jsonobject_1
							.getString("itemType").toString();
					order.setItemType(itemType);
					// For itemValue and itemWeight the "null" case calls the setter with a null
					// reference instead of leaving the field alone as parseShippingOrder does.
					if (!"null".equals(jsonobject_1.getString("itemValue"))) {
						order.setItemValue(Integer.valueOf(jsonobject_1.getString(
								"itemValue").toString()));
					} else {
						order.setItemValue((Integer) null);
					}

					if (!"null".equals(jsonobject_1.getString("itemWeight"))) {
						order.setItemWeight(Double.valueOf(jsonobject_1.getString(
								"itemWeight").toString()));
					} else {
						order.setItemWeight((Double) null);
					}
					// Unlike parseShippingOrder, an empty pickup time is stored as "", and receive
					// time was already stored raw above.
					String startTime = jsonobject_1.getString("pickupTime")
							.toString();
					order.setPickupTime(startTime);
					String shipper = jsonobject_1.getString("shipper")
							.toString();
					order.setShipper(shipper);
					String shipperPhone = jsonobject_1
							.getString("shipperPhone").toString();
					order.setShipperPhone(shipperPhone);

					String textExplain = jsonobject_1.getString("textExplain")
							.toString();
					order.setTextExplain(textExplain);

					String carModel = jsonobject_1.getString("vehicle")
							.toString();
					order.setVehicle(carModel);
					// voiceExplain is read and set a second time with the same key, so the earlier
					// set at the top of the loop has no lasting effect.
					String voicePath = jsonobject_1
							.getString("voiceExplain").toString();
					order.setVoiceExplain(voicePath);
					String receivingLand = jsonobject_1
							.getString("receivingLand");
					order.setReceivingLand(receivingLand);

					String paymentType = jsonobject_1
							.getString("paymentType");
					order.setPaymentType(paymentType);
					String time = jsonobject_1.getString("time");
					order.setTime(time);
					String userid = jsonobject_1
							.getString("userid");
					order.setUserId(userid);
					String fpingjia = jsonobject_1.getString("fpingjia");
					order.setFpingjia(fpingjia);
					String area = jsonobject_1.getString("area");
					order.setArea(area);
					String unitprice = jsonobject_1.getString("unitprice");
					order.setUnitPrice(unitprice);

					String premium = jsonobject_1.getString("premium");
					order.setPremium(premium);
					String flag2 = jsonobject_1.getString("flag")
							.toString();
					order.setFlag(flag2);
					String jpingjia = jsonobject_1.getString("jpingjia");
					order.setJpingjia(jpingjia);
					String liuyan = jsonobject_1.getString("liuyan");
					order.setLiuyan(liuyan);
					list.add(order);
				}

			}
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}

		return list;

	}

	/**
	 * 获取用户位置
	 * 
	 * @param userId
	 * @return
	 */
	public static HttpResult getLocation(String userId) {
		String url = "http://203.0.113.10:8080/huoyb/findWeiZhi.action?userid="
				+ userId;
		return HttpClient.request(url);
	}

	/**
	 * 获取订单列表
	 * 
	 * @param userId
	 * @param orderType
	 * @return
	 */
	public static HttpResult getOrderList(String userId, String orderType) {
		String url;
		// Maps the caller's type to the server code: "helpSend" sends type=Z, "B" sends type=T,
		// and anything else, including null, sends type=B; for example getOrderList("u1", "A")
		// requests type=B.
		if ("helpSend".equals(orderType))
			url = "http://203.0.113.10:8080/huoyb/singlejiedanJSON.action?type=Z&userid="
					+ userId;
		else if ("B".equals(orderType))
			url = "http://203.0.113.10:8080/huoyb/singlejiedanJSON.action?type=T&userid="
					+ userId;
		else
			url = "http://203.0.113.10:8080/huoyb/singlejiedanJSON.action?type=B&userid="
					+ userId;
		return HttpClient.request(url);
	}

	/**
	 * 获取已发布的运单列表
	 * 
	 * @param userId
	 * @param orderType
	 * @return
	 */
	public static HttpResult getPublishedOrders(String userId, String orderType) {
		String url;
		// Same type mapping as getOrderList: "helpSend" to Z, "B" to T, everything else to B.
		if ("helpSend".equals(orderType))
			url = "http://203.0.113.10:8080/huoyb/wodefadanJSON.action?type=Z&userid="
					+ userId;
		else if ("B".equals(orderType))
			url = "http://203.0.113.10:8080/huoyb/wodefadanJSON.action?type=T&userid="
					+ userId;
		else
			url = "http://203.0.113.10:8080/huoyb/wodefadanJSON.action?type=B&userid="
					+ userId;
		return HttpClient.request(url);
	}

	/**
	 * 获取已通过审核的运单列表
	 * 
	 * @param city
	 * @param orderType
	 * @return
	 */
	public static HttpResult getPassedReceipts(String city, String orderType) {
		String url;
		// The city is usually Chinese text, so it is UTF-8 URL-encoded first; if encoding fails
		// the raw city is used unchanged.
		try {
			// 先将中文进行URL编码
			city = URLEncoder.encode(city, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Uses the same three-way type mapping as getOrderList, here keyed by encoded city instead
		// of user id.
		if ("helpSend".equals(orderType))
			url = "http://203.0.113.10:8080/huoyb/listReceiptPass.action?type=Z&currentCity="
					+ city;
		else if ("B".equals(orderType))
			url = "http://203.0.113.10:8080/huoyb/listReceiptPass.action?type=T&currentCity="
					+ city;
		else
			url = "http://203.0.113.10:8080/huoyb/listReceiptPass.action?type=B&currentCity="
					+ city;
		return HttpClient.request(url);
	}

	/**
	 * 获取指定城市的运单列表（TG）
	 */
	public static HttpResult getTgReceipts(Context mContext, String city) {

		String url;
		// Only the city is sent; this endpoint takes no type parameter.
		try {
			// 先将中文进行URL编码
			city = URLEncoder.encode(city, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		url = "http://203.0.113.10:8080/huoyb/listReceiptTG.action?currentCity="
				+ city;
		return HttpClient.request(url);
	}

	/**
	 * 获取代购列表，类别取自全局设置
	 */
	public static HttpResult getHelpBuyTgAll(Context mContext, String city) {

		String url;
		try {
			// 先将中文进行URL编码
			city = URLEncoder.encode(city, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// ApplicationState.helpBuyType is read each time the URL is built, so a change to that
		// global affects the next call; it is not encoded.
		url = "http://203.0.113.10:8080/huoyb/listHelpmebuyTG.action?type="
				+ ApplicationState.helpBuyType + "&city=" + city;
		return HttpClient.request(url);
	}

	/**
	 * 获取B类别的代购列表
	 */
	public static HttpResult getHelpBuyTgB(Context mContext, String city) {

		String url;
		try {
			// 先将中文进行URL编码
			city = URLEncoder.encode(city, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Same request as getHelpBuyTgAll with the type fixed to B instead of the global setting.
		url = "http://203.0.113.10:8080/huoyb/listHelpmebuyTG.action?type=B&city="
				+ city;
		return HttpClient.request(url);
	}

	/**
	 * 获取指定城市的订单列表（Z)的类别
	 */
	public static HttpResult getReceiptsZ(Context mContext, String city) {

		String url;
		try {
			// 先将中文进行URL编码
			city = URLEncoder.encode(city, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// getReceiptsZ, getReceiptsB and getReceiptsT differ only in the fixed type letter sent to
		// listReceipt.action.
		url = "http://203.0.113.10:8080/huoyb/listReceipt.action?type=Z&currentCity="
				+ city;
		return HttpClient.request(url);
	}

	/**
	 * 获取指定城市的订单列表（B)的类别
	 */
	public static HttpResult getReceiptsB(Context mContext, String city) {

		String url;
		try {
			// 先将中文进行URL编码
			city = URLEncoder.encode(city, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		url = "http://203.0.113.10:8080/huoyb/listReceipt.action?type=B&currentCity="
				+ city;
		return HttpClient.request(url);
	}

	/**
	 * 获取指定城市的订单列表（T)的类别
	 */

	public static HttpResult getReceiptsT(Context mContext, String city) {

		String url;
		try {
			// 先将中文进行URL编码
			city = URLEncoder.encode(city, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		url = "http://203.0.113.10:8080/huoyb/listReceipt.action?type=T&currentCity="
				+ city;
		return HttpClient.request(url);
	}

	/**
	 * 根据摘要信息解析出订单列表<code>ApiClient</code>
	 * 
	 * @param result
	 * @return
	 */
	public static ArrayList<ApiClient> parseOrderSummaryList(HttpResult result) {
		// Unlike the ShippingOrder parsers, every field stays a string here, so no number parsing
		// can fail and only a missing key ends the loop.
		ArrayList<ApiClient> list = new ArrayList<ApiClient>();
		boolean flag = result.getCode().equals("S");
		if (flag) {
			try {
				JSONArray jsonarray;
				org.json.JSONObject jsonobject = new org.json.JSONObject(
						result.getData());

				jsonobject = jsonobject.getJSONObject("messageHelper");
				jsonarray = jsonobject.getJSONArray("list");
				int length = jsonarray.length();
				for (int i = 0; i < length; i++) {
					ApiClient apiclient = new ApiClient();
					JSONObject jsonobject_1 = jsonarray.getJSONObject(i);
					// get returns the stored JSON value and toString renders it, so a number 42
					// becomes "42", a decimal stays like "12.5", and JSON null becomes "null".
					String id = jsonobject_1.get("id").toString();

					String finishTime = jsonobject_1.get("finishTime")
							.toString();
					String paymentType = jsonobject_1.get("paymentType")
							.toString();
					String shippingCost = jsonobject_1.get("shippingCost")
							.toString();
					String shipper = jsonobject_1.get("shipper").toString();
					String startplace = jsonobject_1.get("deliveryPlace")
							.toString();
					String consignee = jsonobject_1.get("consignee")
							.toString();
					String endplace = jsonobject_1.get("receivingLand")
							.toString();
					String memoName = jsonobject_1.get("textExplain")
							.toString();
					String itemName = jsonobject_1.get("itemName").toString();
					String itemType = jsonobject_1.get("itemType").toString();
					String itemValue = jsonobject_1.get("itemValue")
							.toString();
					String itemWeight = jsonobject_1.get("itemWeight")
							.toString();
					String vehicle = jsonobject_1.get("vehicle").toString();
					String location = jsonobject_1.get("jingwei").toString();
					String userid = jsonobject_1.get("userid").toString();

					String voiceName = jsonobject_1.get("voiceExplain")
							.toString();

					String time = jsonobject_1.get("time").toString();
					String receiveTime = jsonobject_1.get("receiveTime")
							.toString();
					String company = jsonobject_1.get("company").toString();
					String fpingjia = jsonobject_1.getString("fpingjia");
					String area = jsonobject_1.getString("area");
					String unitprice = jsonobject_1.getString("unitprice");
					String premium = jsonobject_1.getString("premium");
					String flag2 = jsonobject_1.getString("flag");
					String jpingjia = jsonobject_1.getString("jpingjia");
					String liuyan = jsonobject_1.getString("liuyan");
					// All reads come before any setter, so a missing key throws before this entry
					// is filled in or added to the list.
					apiclient.setId(id);

					apiclient.setFinishTime(finishTime);
					apiclient.setPaymentType(paymentType);
					apiclient.setShippingCost(shippingCost);
					apiclient.setShipper(shipper);
					apiclient.setStartPlace(startplace);
					apiclient.setConsignee(consignee);
					apiclient.setEndPlace(endplace);
					apiclient.setMemo(memoName);
					apiclient.setItemName(itemName);
					apiclient.setItemType(itemType);
					apiclient.setItemValue(itemValue);
					apiclient.setItemWeight(itemWeight);
					apiclient.setVehicle(vehicle);
					apiclient.setLocation(location);
					apiclient.setUserId(userid);

					apiclient.setVoiceExplain(voiceName);

					apiclient.setTime(time);
					apiclient.setReceiveTime(receiveTime);
					apiclient.setCompany(company);
					apiclient.setFpingjia(fpingjia);
					apiclient.setArea(area);
					apiclient.setUnitPrice(unitprice);
					apiclient.setPremium(premium);
					apiclient.setFlag(flag2);
					apiclient.setJpingjia(jpingjia);
					apiclient.setLiuyan(liuyan);
					list.add(apiclient);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;

	}

	/**
	 * 根据摘要信息解析出订单列表<code>ApiClient</code>
	 * 
	 * @param result
	 * @return
	 */
	public static ArrayList<ApiClient> parseOrderSummaryBrief(HttpResult result) {
		// Reads help-order entries into ApiClient so they can share the summary type: goodsname
		// becomes itemName, sendTime finishTime, reward shippingCost, purchaseLand startPlace,
		// purchaseAsk memo.
		ArrayList<ApiClient> list = new ArrayList<ApiClient>();
		boolean flag = result.getCode().equals("S");
		if (flag) {
			try {
				JSONArray jsonarray;
				org.json.JSONObject jsonobject = new org.json.JSONObject(
						result.getData());

				jsonobject = jsonobject.getJSONObject("messageHelper");
				jsonarray = jsonobject.getJSONArray("list");
				int length = jsonarray.length();
				for (int i = 0; i < length; i++) {
					ApiClient apiclient = new ApiClient();
					JSONObject jsonobject_1 = jsonarray.getJSONObject(i);

					String goodsname = jsonobject_1.get("goodsname").toString();
					apiclient.setItemName(goodsname);
					String id = jsonobject_1.get("id").toString();
					apiclient.setId(id);
					String sendTime = jsonobject_1.get("sendTime").toString();
					apiclient.setFinishTime(sendTime);
					String reward = jsonobject_1.get("reward").toString();
					apiclient.setShippingCost(reward);
					String startplace = jsonobject_1.get("purchaseLand")
							.toString();
					apiclient.setStartPlace(startplace);
					String endplace = jsonobject_1.get("receivingLand")
							.toString();
					apiclient.setEndPlace(endplace);
					String memoName = jsonobject_1.get("purchaseAsk")
							.toString();
					apiclient.setMemo(memoName);
					String location = jsonobject_1.get("jingwei").toString();
					apiclient.setLocation(location);

					// Only the seven mapped fields are set; every other ApiClient field keeps its
					// default for these entries.
					list.add(apiclient);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;

	}

	/**
	 * 根据路径获取起始地到终点的距离
	 * 
	 * @param route
	 * @return
	 */
	public static Double distanceOfRoute(String route) {
		// Returns 0 for a null route and for any route it cannot parse, so a 0 result can mean a
		// failure as well as equal points.
		Double distance = 0d;
		if (null != route) {
			try {
				// The regex escapes are needed because split takes a pattern and | alone means
				// alternation; "39.9,116.4|31.2,121.5" gives start (39.9, 116.4) and end (31.2,
				// 121.5).
				String[] pos = route.split("\\|");
				String[] a1 = pos[0].split("\\,");
				String[] a2 = pos[1].split("\\,");
				LatLng start = new LatLng(Double.valueOf(a1[0]),
						Double.valueOf(a1[1]));
				LatLng end = new LatLng(Double.valueOf(a2[0]),
						Double.valueOf(a2[1]));
				// The value and unit are whatever DistanceUtil.getDistance returns for the two
				// LatLng points.
				distance = DistanceUtil.getDistance(start, end);
			} catch (Exception e) {
			}
		}
		return distance;
	}

	/**
	 * 获取路径中第二个点
	 * 
	 * @param route
	 * @return
	 */
	public static String getSecondPoint(String route) {
		// No guard: a null route throws NullPointerException, and a route without | throws
		// ArrayIndexOutOfBoundsException.
		String[] pos = route.split("\\|");
		return pos[1];
	}

	/**
	 * 获取当前位置到起始地的距离
	 * 
	 * @param route
	 * @param mContext
	 * @return
	 */
	public static Double distanceToCurrent(String route, Context mContext) {
		Double distance = 0d;
		if (null != route) {
			try {
				String[] pos = route.split("\\|");
				String[] a1 = pos[0].split("\\,");
				// The device location must be in the same "lat,lng" text form; a null or malformed
				// location is caught below and yields 0.
				String[] a2 = DeviceInfo.getLocation(mContext).split("\\,");
				LatLng start = new LatLng(Double.valueOf(a1[0]),
						Double.valueOf(a1[1]));
				LatLng end = new LatLng(Double.valueOf(a2[0]),
						Double.valueOf(a2[1]));
				distance = DistanceUtil.getDistance(start, end);
			} catch (Exception e) {
			}
		}
		return distance;
	}

	/**
	 * 计算两个路径起始地之间的距离
	 * 
	 * @param route1
	 * @param route2
	 * @return
	 */
	public static Double distanceBetween(String route1, String route2) {
		Double distance = 0d;
		if (null != route1) {
			try {
				String[] pos1 = route1.split("\\|");
				// Only route1 is null-checked; a null route2 throws inside the try and the method
				// returns 0.
				String[] pos2 = route2.split("\\|");
				String[] a1 = pos1[0].split("\\,");
				String[] a2 = pos2[0].split("\\,");
				LatLng start = new LatLng(Double.valueOf(a1[0]),
						Double.valueOf(a1[1]));
				LatLng end = new LatLng(Double.valueOf(a2[0]),
						Double.valueOf(a2[1]));
				distance = DistanceUtil.getDistance(start, end);
			} catch (Exception e) {
			}
		}
		return distance;
	}

	/**
	 * 获取与指定订单关联的订单
	 * 
	 * @param mContext
	 * @param orderId
	 * @return
	 */
	public static HttpResult getSingleRelation(Context mContext,
			String orderId) {
		// The user id comes from DeviceInfo.getUserId rather than a parameter, and is sent with
		// the order id unencoded.
		String imei = DeviceInfo.getUserId(mContext);
		String url = "http://203.0.113.10:8080/huoyb/singlerelation.action?userid="
				+ imei + "&receiptid=" + orderId;
		return HttpClient.request(url);
	}

	/**
	 * 获取与指定代购单关联订单
	 * 
	 * @param mContext
	 * @param helpId
	 * @param type
	 * @return
	 */
	public static HttpResult getBuyRelation(Context mContext, String helpId,
			String type) {
		String imei = DeviceInfo.getUserId(mContext);
		String url = "http://203.0.113.10:8080/huoyb/buyrelation.action?userid="
				+ imei + "&helpMeId=" + helpId + "&type=" + type;
		return HttpClient.request(url);
	}

	/**
	 * 根据userid获取快递人信息
	 * 
	 * @param userId
	 * @return
	 */
	public static CourierProfile getCourierProfile(String userId) {
		String url = "http://203.0.113.10:8080/huoyb/findkuaidi.action?userid="
				+ userId;
		// Created before the request so a failed request or a bad reply still returns a non-null
		// profile, with no fields set.
		CourierProfile p = new CourierProfile();
		HttpResult result = HttpClient.request(url);
		if (result.getCode().equals("S")) {
			try {
				// Prints the raw reply to standard output before parsing.
				System.out.println("快递人信息：" + result.getData());
				JSONObject jsonObject = new JSONObject(result.getData());
				jsonObject = jsonObject.getJSONObject("messageHelper");
				jsonObject = jsonObject.getJSONObject("entity");
				String dizhi = jsonObject.getString("dizhi");
				String headphoto = jsonObject.getString("headphoto");
				String name = jsonObject.getString("name");
				String qianmin = jsonObject.getString("qianmin");
				String zhiye = jsonObject.getString("zhiye");
				String weizhi = jsonObject.getString("weizhi");
				String phone = jsonObject.getString("phone");
				String creditrating = jsonObject.getString("creditrating");
				// getInt accepts a number or a numeric string; any other value throws and the
				// empty catch swallows it silently.
				int integral = jsonObject.getInt("integral");

				// Setters run only after every read succeeds, so the profile is either fully
				// filled or left entirely empty, never half set.
				p.setHeadPhoto(headphoto);
				p.setSignature(qianmin);
				p.setOccupation(zhiye);
				p.setCreditRating(creditrating);
				p.setIntegral(integral);
				p.setName(name);
				p.setPhone(phone);
				p.setAddress(dizhi);
				p.setPosition(weizhi);
			} catch (Exception e) {

			}
		}
		return p;
	}

	/**
	 * 线上支付改为现金支付
	 * 
	 * @param mContext
	 * @param userid
	 *            用户id
	 * @param money
	 *            以time参数提交
	 * @param payType
	 *            为"R"时调用changOnlineToMoneySend接口
	 * @return
	 */
	public static HttpResult changeOnlineToMoney(Context mContext,
			String userid, String money, String payType) {
		String url;
		// Only the exact value "R" selects changOnlineToMoneySend.action; any other payType,
		// including null, selects changOnlineToMoney.action.
		if ("R".equals(payType)) {
			url = "http://203.0.113.10:8080/huoyb/changOnlineToMoneySend.action";
		} else {
			url = "http://203.0.113.10:8080/huoyb/changOnlineToMoney.action";
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", userid);
		// The amount is sent under the key "time", the name this endpoint reads, and the params
		// map goes to HttpClient.request's two-argument form instead of the query string.
		params.put("time", money);
		return HttpClient.request(url, params);
	}

}
