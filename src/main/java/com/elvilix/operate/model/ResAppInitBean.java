/*
 * Holds the app-init reply: a ret code and a Response whose message comes with a Data. That Data
 * holds four string settings, switcher, trade, metal and moni, plus the int buy_ident.
 */
package com.elvilix.operate.model;

public class ResAppInitBean {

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

		private String message;
		private Data data;

		public String getMessage() {
			return message;
		}

		public Data getData() {
			return data;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setData(Data data) {
			this.data = data;
		}

		/**
		 * Data is nested two levels down as a non-static inner class of Response, so creating one
		 * with new needs an enclosing Response instance.
		 */
		public class Data {

			private String switcher;
			private String trade;
			private String metal;
			private String moni;
			/**
			 * A value that was never set reads as 0, which falls in the not-shown case of the
			 * note.
			 */
			private int buy_ident;// 1为启动买单按钮 其他不显示

			public String getSwitcher() {
				return switcher;
			}

			public String getTrade() {
				return trade;
			}

			public String getMetal() {
				return metal;
			}

			public String getMoni() {
				return moni;
			}

			public int getBuy_ident() {
				return buy_ident;
			}

			public void setSwitcher(String switcher) {
				this.switcher = switcher;
			}

			public void setTrade(String trade) {
				this.trade = trade;
			}

			public void setMetal(String metal) {
				this.metal = metal;
			}

			public void setMoni(String moni) {
				this.moni = moni;
			}

			public void setBuy_ident(int buy_ident) {
				this.buy_ident = buy_ident;
			}
		}
	}
}
