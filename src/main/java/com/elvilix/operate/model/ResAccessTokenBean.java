/*
 * Holds an access-token reply: a ret code, a benchmark number, and a Response with the token, uid
 * and validtime.
 */
package com.elvilix.operate.model;

public class ResAccessTokenBean {

	private int ret;
	/**
	 * Starts as an empty Response, so getResponse returns non-null unless setResponse replaces it.
	 * The field is also public.
	 */
	public Response response = new Response();


	public int getBenchmark() {
		return benchmark;
	}

	public Response getResponse() {
		return response;
	}

	public int getRet() {
		return ret;
	}

	public void setBenchmark(int benchmark) {
		this.benchmark = benchmark;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	private int benchmark;

	public class Response {

		private long validtime;
		private String token;
		private String uid;

		public long getValidtime() {
			return validtime;
		}

		public String getToken() {
			return token;
		}

		public String getUid() {
			return uid;
		}

		public void setValidtime(long validtime) {
			this.validtime = validtime;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	}
}
