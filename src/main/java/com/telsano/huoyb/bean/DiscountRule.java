/*
 * Plain data holder for one discount rule, with a getter and a setter per field.
 */
package com.telsano.huoyb.bean;

/**
 * 优惠规则
 */
public class DiscountRule {

	private Integer id;
	private String city;
	private String type;
	/**
	 * money is a Double and may be null until set; unboxing it then throws NullPointerException.
	 */
	private Double money;
	/**
	 * discountN is a boxed Integer that reads null until it is set.
	 */
	private Integer discountN;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public Integer getDiscountN() {
		return discountN;
	}

	public void setDiscountN(Integer discountN) {
		this.discountN = discountN;
	}
}
