/*
 * Holds the reply to a create request: a ret code and a Response whose message comes with an
 * OrderInfoBean as its data.
 */
package com.elvilix.operate.model;

public class ResCreateProBean {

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

	public class Response {

		/**
		 * Unlike the other replies here, data is typed as OrderInfoBean directly, with no Data
		 * wrapper class.
		 */
		private OrderInfoBean data;
		private String message;

		public OrderInfoBean getData() {
			return data;
		}

		public String getMessage() {
			return message;
		}

		public void setData(OrderInfoBean data) {
			this.data = data;
		}

		public void setMessage(String message) {
			this.message = message;
		}

	}
}
