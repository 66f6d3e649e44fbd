/*
 * Holds a purchase-on-behalf order as a plain bean: text fields plus a boxed Integer id and a
 * boxed Double reward, each read and written only through its own getter and setter. Nothing is
 * parsed or checked, so each value is exactly what the caller last stored, and each field is null
 * until set.
 */
package com.telsano.huoyb.model;

/**
 * 代购单
 */
public class HelpOrder2 {

	/**
	 * Boxed Integer, so an unset id reads as null; assigning getId() to an int while it is null
	 * throws NullPointerException.
	 */
	private Integer id;
	private String goodsName;
	private String jingwei;
	private String fpingjia;
	private String purchaseAsk;
	private String purchaseLand;
	private String receivingLand;
	private String remark;
	private String sendTime;
	/**
	 * Free text with no fixed set of values checked here; comparisons must match the exact strings
	 * the producer stores.
	 */
	private String status;
	private String time;
	private String userId;
	private String yuying;
	private String jpingjia;
	/**
	 * city and area are separate text fields; nothing here keeps them consistent with each other
	 * or with the place fields.
	 */
	private String city;
	private String area;
	private String paymentType;
	private String phone;
	private String liuyan;
	private String type;
	/**
	 * Boxed Double, null until set; passing it to a double parameter, for example
	 * MathUtil.add(getReward(), 1.0), unboxes it and throws NullPointerException when unset.
	 */
	private Double reward;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getJingwei() {
		return jingwei;
	}

	public void setJingwei(String jingwei) {
		this.jingwei = jingwei;
	}

	public String getFpingjia() {
		return fpingjia;
	}

	public void setFpingjia(String fpingjia) {
		this.fpingjia = fpingjia;
	}

	public String getPurchaseAsk() {
		return purchaseAsk;
	}

	public void setPurchaseAsk(String purchaseAsk) {
		this.purchaseAsk = purchaseAsk;
	}

	public String getPurchaseLand() {
		return purchaseLand;
	}

	public void setPurchaseLand(String purchaseLand) {
		this.purchaseLand = purchaseLand;
	}

	public String getReceivingLand() {
		return receivingLand;
	}

	public void setReceivingLand(String receivingLand) {
		this.receivingLand = receivingLand;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getYuying() {
		return yuying;
	}

	public void setYuying(String yuying) {
		this.yuying = yuying;
	}

	public String getJpingjia() {
		return jpingjia;
	}

	public void setJpingjia(String jpingjia) {
		this.jpingjia = jpingjia;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLiuyan() {
		return liuyan;
	}

	public void setLiuyan(String liuyan) {
		this.liuyan = liuyan;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Double getReward() {
		return reward;
	}

	public void setReward(Double reward) {
		this.reward = reward;
	}
}
