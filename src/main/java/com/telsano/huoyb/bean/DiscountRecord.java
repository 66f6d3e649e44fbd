/*
 * Plain data holder for one discount record, with a getter and a setter per field and no checks,
 * defaults or conversions.
 */
package com.telsano.huoyb.bean;

/**
 * 优惠券记录
 */
public class DiscountRecord {

	/**
	 * Integer and Double fields start as null, and unboxing a null one into int or double throws
	 * NullPointerException.
	 */
	private Integer id;
	/**
	 * Times here and in discountTime, startTime and endTime are raw strings; no format is checked.
	 */
	private String gettime;
	private String status;
	/**
	 * userid is a String, while orderid, discountid and discountInfoId are Integers.
	 */
	private String userid;
	private Integer discountid;
	private String city;
	private String type;
	private Integer orderid;
	/**
	 * Held apart from status; nothing in this class ties the two together.
	 */
	private String discountStatus;
	private Integer discountInfoId;
	private String discountType;
	/**
	 * money and totalMoney are Doubles, so adding 0.1 and 0.2 gives 0.30000000000000004 rather
	 * than 0.3.
	 */
	private Double money;
	private String discountTime;
	private String startTime;
	private String endTime;
	private Double totalMoney;

	/**
	 * Getters return the stored reference as it is, so a field that was never set reads as null.
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Setters take any value, null included, with no range check.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public String getGettime() {
		return gettime;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Integer getDiscountid() {
		return discountid;
	}

	public void setDiscountid(Integer discountid) {
		this.discountid = discountid;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getOrderid() {
		return orderid;
	}

	public void setOrderid(Integer orderid) {
		this.orderid = orderid;
	}

	public String getDiscountStatus() {
		return discountStatus;
	}

	public void setDiscountStatus(String discountStatus) {
		this.discountStatus = discountStatus;
	}

	public Integer getDiscountInfoId() {
		return discountInfoId;
	}

	public void setDiscountInfoId(Integer discountInfoId) {
		this.discountInfoId = discountInfoId;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public String getDiscountTime() {
		return discountTime;
	}

	public void setDiscountTime(String discountTime) {
		this.discountTime = discountTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(Double totalMoney) {
		this.totalMoney = totalMoney;
	}
}
