/*
 * Plain data holder for one order's details, with a getter and a setter per field. Every field is
 * a String, so numbers, times and amounts stay exactly as given, and nothing is checked or
 * converted.
 */
package com.telsano.huoyb.bean;

/**
 * 订单详情
 */
public class OrderDetail {

	private String id;
	/**
	 * Times such as finishTime and sendTime are text with no enforced format.
	 */
	private String finishTime;
	private String paymentType;
	/**
	 * Cost is text, so it needs parsing before arithmetic; for example, "80" + "20" concatenates
	 * to "8020".
	 */
	private String shippingCost;
	private String shipper;
	private String deliveryPlace;
	private String consignee;
	/**
	 * Several field names match extra keys that OrdersA puts on its detail intent, such as
	 * receivingLand and textExplain.
	 */
	private String receivingLand;
	private String voiceExplain;
	private String textExplain;
	private String itemName;
	private String itemType;
	private String itemValue;
	/**
	 * Weight, value and volume are text too, with no unit stored alongside.
	 */
	private String itemWeight;
	private String vehicle;
	private String prepaidpay;
	private String sendTime;
	private String goodsVolume;
	private String receiveCity;

	/**
	 * Getters return the stored String, or null if it was never set.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Setters accept any value, including null or an empty string.
	 */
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

	public String getDeliveryPlace() {
		return deliveryPlace;
	}

	public void setDeliveryPlace(String deliveryPlace) {
		this.deliveryPlace = deliveryPlace;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getReceivingLand() {
		return receivingLand;
	}

	public void setReceivingLand(String receivingLand) {
		this.receivingLand = receivingLand;
	}

	public String getVoiceExplain() {
		return voiceExplain;
	}

	public void setVoiceExplain(String voiceExplain) {
		this.voiceExplain = voiceExplain;
	}

	public String getTextExplain() {
		return textExplain;
	}

	public void setTextExplain(String textExplain) {
		this.textExplain = textExplain;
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

	public String getPrepaidpay() {
		return prepaidpay;
	}

	public void setPrepaidpay(String prepaidpay) {
		this.prepaidpay = prepaidpay;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getGoodsVolume() {
		return goodsVolume;
	}

	public void setGoodsVolume(String goodsVolume) {
		this.goodsVolume = goodsVolume;
	}

	public String getReceiveCity() {
		return receiveCity;
	}

	public void setReceiveCity(String receiveCity) {
		this.receiveCity = receiveCity;
	}
}
