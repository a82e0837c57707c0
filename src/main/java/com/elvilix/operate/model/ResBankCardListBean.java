/*
 * Holds a bank-card list reply: a ret code, a Response message, and a Data with a bind_card number
 * and the BankCardBean list.
 */
package com.elvilix.operate.model;

import java.util.List;

public class ResBankCardListBean {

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

		public class Data{
			/**
			 * The explicit 0 matches the int default, so bind_card stays 0 when it is never set.
			 */
			private int bind_card = 0;

			public int getBind_card() {
				return bind_card;
			}

			public List<BankCardBean> getList() {
				return list;
			}

			public void setBind_card(int bind_card) {
				this.bind_card = bind_card;
			}

			public void setList(List<BankCardBean> list) {
				this.list = list;
			}

			/**
			 * Public and left null, not empty, until set, so check it before iterating.
			 */
			public List<BankCardBean> list;
		}

	}
}
