/*
 * Carries three coupon counts: bought, given, and original.
 */
package com.elvilix.operate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReAmountsModel implements Serializable {

	private int amount;//购买抵用券的数量
	private int coupon;//赠送的抵用券的数量
	/**
	 * Gson maps the JSON key default here, because default is a Java keyword and can't be a field
	 * name.
	 */
	@SerializedName("default")
	private int defaultX;//原始的的数量

	public int getAmount() {
		return amount;
	}

	public int getCoupon() {
		return coupon;
	}

	public int getDefaultX() {
		return defaultX;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCoupon(int coupon) {
		this.coupon = coupon;
	}

	public void setDefaultX(int defaultX) {
		this.defaultX = defaultX;
	}
}
