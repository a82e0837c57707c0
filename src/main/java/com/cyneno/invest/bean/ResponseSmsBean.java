/*
 * Holds an SMS reply: an int ret code to compare with SUCCESS, and a Response with a message and a
 * nested Data carrying an id, payinfo, an int status code and a token.
 */
package com.cyneno.invest.bean;

import java.io.Serializable;

public class ResponseSmsBean implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances readable after changes, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	
	public static final int SUCCESS = 0;//成功
	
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
		/**
		 * Data is an inner class of the inner Response, so creating one needs a Response instance,
		 * which in turn needs an enclosing ResponseSmsBean.
		 */
		public class Data implements Serializable {
			private String id;
			private String payinfo;
			/**
			 * An int code of its own, separate from the outer ret value.
			 */
			private int status_code;
			private String token;
			
			public String getId() {
				return id;
			}
			public String getPayinfo() {
				return payinfo;
			}
			public int getStatus_code() {
				return status_code;
			}
			public String getToken() {
				return token;
			}
			
			
			public void setId(String id) {
				this.id = id;
			}
			public void setPayinfo(String payinfo) {
				this.payinfo = payinfo;
			}
			public void setStatus_code(int status_code) {
				this.status_code = status_code;
			}
			public void setToken(String token) {
				this.token = token;
			}
			
		}
	}
}
