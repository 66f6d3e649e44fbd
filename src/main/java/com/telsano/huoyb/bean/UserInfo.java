/*
 * Plain data holder for a user's profile, with a getter and a setter per field. Every field is a
 * String, so numeric values such as balance stay text. Nothing here checks, trims or converts any
 * value.
 */
package com.telsano.huoyb.bean;

/**
 * 用户信息
 */
public class UserInfo {

	private String userid;
	private String workPhoto;
	private String area;
	private String realName;
	private String idcard;
	private String contact;
	private String contactPhone;
	private String inviting;
	private String positivePhoto;
	private String positiveCard;
	private String conCard;
	private String singleTime;
	/**
	 * city is declared here, but its accessors are at the end of the class.
	 */
	private String city;
	private String company;
	private String education;
	private String occupation;
	private String vehicle;
	private String flag;
	private String phone;
	private String password;
	/**
	 * integral is text, like the integral field of PointsRecord.
	 */
	private String integral;
	/**
	 * balance and yongjin are text; "12.5" + "1" concatenates to "12.51", so parse them before
	 * arithmetic.
	 */
	private String balance;
	private String yongjin;
	private String headphoto;
	/**
	 * name, realName and nickname are separate fields, and no getter falls back to another.
	 */
	private String name;
	private String creditrating;
	private String status;
	private String nickname;
	private String face;

	/**
	 * Getters return null for any field that was never set.
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * Setters take any value as it is, null included.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getWorkPhoto() {
		return workPhoto;
	}

	public void setWorkPhoto(String workPhoto) {
		this.workPhoto = workPhoto;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getInviting() {
		return inviting;
	}

	public void setInviting(String inviting) {
		this.inviting = inviting;
	}

	public String getPositivePhoto() {
		return positivePhoto;
	}

	public void setPositivePhoto(String positivePhoto) {
		this.positivePhoto = positivePhoto;
	}

	public String getPositiveCard() {
		return positiveCard;
	}

	public void setPositiveCard(String positiveCard) {
		this.positiveCard = positiveCard;
	}

	public String getConCard() {
		return conCard;
	}

	public void setConCard(String conCard) {
		this.conCard = conCard;
	}

	public String getSingleTime() {
		return singleTime;
	}

	public void setSingleTime(String singleTime) {
		this.singleTime = singleTime;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getVehicle() {
		return vehicle;
	}

	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getYongjin() {
		return yongjin;
	}

	public void setYongjin(String yongjin) {
		this.yongjin = yongjin;
	}

	public String getHeadphoto() {
		return headphoto;
	}

	public void setHeadphoto(String headphoto) {
		this.headphoto = headphoto;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreditrating() {
		return creditrating;
	}

	public void setCreditrating(String creditrating) {
		this.creditrating = creditrating;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
