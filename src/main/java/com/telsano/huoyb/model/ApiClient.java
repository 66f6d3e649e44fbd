/*
 * Holds one order summary as a plain bean: every field is a String, read and written only through
 * its own getter and setter, with no parsing, checks or derived values. Fields are null until
 * their setter runs, and a getter returns exactly the reference last stored. Amounts, weights and
 * times are text here, while ShippingOrder holds several same-named values as Double or Integer,
 * so moving data between the two classes needs explicit parsing or formatting.
 */
package com.telsano.huoyb.model;

/**
 * 订单摘要
 */
public class ApiClient {

	/**
	 * Text id, unlike the Integer id of ShippingOrder and HelpOrder2, so matching across those
	 * classes needs a parse, for example Integer.parseInt("12") giving 12.
	 */
	private String id;
	private String finishTime;
	private String paymentType;
	/**
	 * Stored as text; ShippingOrder keeps shippingCost as a Double, so "45.5" here only matches
	 * 45.5 there after Double.parseDouble, which throws NumberFormatException on empty or
	 * non-numeric text.
	 */
	private String shippingCost;
	private String shipper;
	private String startPlace;
	private String consignee;
	private String endPlace;
	private String memo;
	private String itemName;
	private String itemType;
	/**
	 * itemValue and itemWeight are text here but Integer and Double in ShippingOrder; a fractional
	 * value such as "12.5" makes Integer.parseInt throw when moved into itemValue.
	 */
	private String itemValue;
	private String itemWeight;
	private String vehicle;
	private String location;
	private String userId;
	private String voiceExplain;
	private String time;
	private String receiveTime;
	private String company;
	private String fpingjia;
	private String area;
	private String unitPrice;
	private String premium;
	private String flag;
	private String jpingjia;
	private String liuyan;

	/**
	 * Getters and setters neither copy nor check; setting null clears a field and an empty string
	 * is kept as given.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getShippingCost() {
		return shippingCost;
	}

	public void setShippingCost(String shippingCost) {
		this.shippingCost = shippingCost;
	}

	public String getShipper() {
		return shipper;
	}

	public void setShipper(String shipper) {
		this.shipper = shipper;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getEndPlace() {
		return endPlace;
	}

	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String getItemWeight() {
		return itemWeight;
	}

	public void setItemWeight(String itemWeight) {
		this.itemWeight = itemWeight;
	}

	public String getVehicle() {
		return vehicle;
	}

	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVoiceExplain() {
		return voiceExplain;
	}

	public void setVoiceExplain(String voiceExplain) {
		this.voiceExplain = voiceExplain;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getFpingjia() {
		return fpingjia;
	}

	public void setFpingjia(String fpingjia) {
		this.fpingjia = fpingjia;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getJpingjia() {
		return jpingjia;
	}

	public void setJpingjia(String jpingjia) {
		this.jpingjia = jpingjia;
	}

	public String getLiuyan() {
		return liuyan;
	}

	public void setLiuyan(String liuyan) {
		this.liuyan = liuyan;
	}
}
