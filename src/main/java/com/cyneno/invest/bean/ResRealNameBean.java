/*
 * Holds a reply made of an int ret code and a Response carrying a message and a Data record of
 * bank card and holder details.
 */
package com.cyneno.invest.bean;

import java.io.Serializable;

public class ResRealNameBean implements Serializable {
	private Response response;
	private int ret;

	public Response getResponse() {
		return response;
	}

	public int getRet() {
		return ret;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	/**
	 * Response and Data are non-static inner classes, so each instance holds a reference to an
	 * enclosing ResRealNameBean, and serializing one also serializes that outer object.
	 */
	public class Response implements Serializable {
		private Data data;
		private String message;
		public Data getData() {
			return data;
		}

		public String getMessage() {
			return message;
		}

		public void setData(Data data) {
			this.data = data;
		}

		public void setMessage(String message) {
			this.message = message;
		}

	}

	/**
	 * Data is a sibling of Response here rather than nested inside it; Response refers to it by
	 * its simple name.
	 */
	public class Data implements Serializable{
		private String bank_mobile;
		private String bank_name;
		private String card_id;
		private String card_no;
		private String card_user_name;

		/**
		 * These setters are private, so code outside ResRealNameBean can only read the values
		 * through the getters.
		 */
		private void setBank_mobile(String bank_mobile) {
			this.bank_mobile = bank_mobile;
		}

		private void setBank_name(String bank_name) {
			this.bank_name = bank_name;
		}

		private void setCard_id(String card_id) {
			this.card_id = card_id;
		}

		private void setCard_no(String card_no) {
			this.card_no = card_no;
		}

		private void setCard_user_name(String card_user_name) {
			this.card_user_name = card_user_name;
		}

		private void setCity(String city) {
			this.city = city;
		}

		private void setProvince(String province) {
			this.province = province;
		}

		public String getBank_mobile() {
			return bank_mobile;
		}

		public String getBank_name() {
			return bank_name;
		}

		public String getCard_id() {
			return card_id;
		}

		public String getCard_no() {
			return card_no;
		}

		public String getCard_user_name() {
			return card_user_name;
		}

		public String getCity() {
			return city;
		}

		public String getProvince() {
			return province;
		}

		/**
		 * city and province are declared after the accessors that use them, which Java allows for
		 * fields.
		 */
		private String city;
		private String province;
	}
}
