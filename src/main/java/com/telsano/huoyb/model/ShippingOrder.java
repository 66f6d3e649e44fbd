/*
 * Holds one shipping order as a plain bean, the type the test reads back through
 * ServerApi.parseShippingOrder to confirm a cancellation. Most fields are text; id and itemValue
 * are boxed Integer, and shippingCost and itemWeight are boxed Double, so unset numbers read as
 * null rather than 0. Getters return exactly what the last setter stored, with no conversion,
 * copying or validation.
 */
package com.telsano.huoyb.model;

/**
 * 运单
 */
public class ShippingOrder {

	/**
	 * Numeric id; the test turns the activity's text order id into this form with
	 * Integer.parseInt, so a non-numeric id on that side throws NumberFormatException before any
	 * lookup.
	 */
	private Integer id;
	/**
	 * Plain text status; after a successful cancel the test expects it to read "cancelled", so
	 * checks against it must compare that exact lowercase string.
	 */
	private String status;
	private String company;
	private String consignee;
	private String consigneePhone;
	private String currentCity;
	private String jingwei;
	private String deliveryPlace;
	private String finishTime;
	private String idCard;
	private String itemName;
	private String itemPhoto;
	private String itemType;
	/**
	 * pickupTime, receiveTime, finishTime and time are all unparsed text; ordering or comparing
	 * them needs the caller to parse whatever format was stored.
	 */
	private String pickupTime;
	private String receiveTime;
	private String shipper;
	private String shipperPhone;
	private String textExplain;
	private String vehicle;
	private String voiceExplain;
	private String receivingLand;
	private String paymentType;
	private String time;
	private String userId;
	private String fpingjia;
	private String area;
	/**
	 * unitPrice and premium stay text while shippingCost is a Double, so combining them, for
	 * example in MathUtil.multiply, first needs Double.parseDouble, which fails on null or empty
	 * text.
	 */
	private String unitPrice;
	private String premium;
	private String flag;
	private String jpingjia;
	private String liuyan;
	/**
	 * Boxed Double, null until set; unboxing a null throws NullPointerException, and when shown as
	 * text 45.5 becomes "45.5" but 45.0 becomes "45.0".
	 */
	private Double shippingCost;
	/**
	 * Integer, so whole numbers only: "800" parses to 800, while "800.5" makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	private Integer itemValue;
	/**
	 * Boxed Double weight, null until set, with no unit stored alongside it.
	 */
	private Double itemWeight;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getConsigneePhone() {
		return consigneePhone;
	}

	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}

	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public String getJingwei() {
		return jingwei;
	}

	public void setJingwei(String jingwei) {
		this.jingwei = jingwei;
	}

	public String getDeliveryPlace() {
		return deliveryPlace;
	}

	public void setDeliveryPlace(String deliveryPlace) {
		this.deliveryPlace = deliveryPlace;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemPhoto() {
		return itemPhoto;
	}

	public void setItemPhoto(String itemPhoto) {
		this.itemPhoto = itemPhoto;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getShipper() {
		return shipper;
	}

	public void setShipper(String shipper) {
		this.shipper = shipper;
	}

	public String getShipperPhone() {
		return shipperPhone;
	}

	public void setShipperPhone(String shipperPhone) {
		this.shipperPhone = shipperPhone;
	}

	public String getTextExplain() {
		return textExplain;
	}

	public void setTextExplain(String textExplain) {
		this.textExplain = textExplain;
	}

	public String getVehicle() {
		return vehicle;
	}

	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}

	public String getVoiceExplain() {
		return voiceExplain;
	}

	public void setVoiceExplain(String voiceExplain) {
		this.voiceExplain = voiceExplain;
	}

	public String getReceivingLand() {
		return receivingLand;
	}

	public void setReceivingLand(String receivingLand) {
		this.receivingLand = receivingLand;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public Double getShippingCost() {
		return shippingCost;
	}

	public void setShippingCost(Double shippingCost) {
		this.shippingCost = shippingCost;
	}

	public Integer getItemValue() {
		return itemValue;
	}

	public void setItemValue(Integer itemValue) {
		this.itemValue = itemValue;
	}

	public Double getItemWeight() {
		return itemWeight;
	}

	public void setItemWeight(Double itemWeight) {
		this.itemWeight = itemWeight;
	}
}
