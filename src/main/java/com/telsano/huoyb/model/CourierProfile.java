/*
 * Holds a courier's profile as a plain bean of text fields plus one int score, read and written
 * only through matching getters and setters with no checks.
 */
package com.telsano.huoyb.model;

/**
 * 快递人信息
 */
public class CourierProfile {

	/**
	 * The String fields are null until set and are returned exactly as stored.
	 */
	private String headPhoto;
	private String signature;
	private String occupation;
	private String creditRating;
	private String name;
	private String phone;
	private String address;
	private String position;
	/**
	 * Primitive int, so an unset value reads as 0 rather than null; a missing value cannot be told
	 * apart from a real zero.
	 */
	private int integral;

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getCreditRating() {
		return creditRating;
	}

	public void setCreditRating(String creditRating) {
		this.creditRating = creditRating;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}
}
