package com.wellebex.winner.userinfo.bean;

/**
 * The user centre's JSON replies, read with Gson; field names are the reply's keys.
 */
public class UserInfoBean {

	/** Reply of a login or password set: the client id the app keeps for the user. */
	public static class ClientId {
		public String client_id;
	}

	/** Body of a 400 reply. */
	public static class Error {
		public String error_no;
		public String error_info;
	}

	/** Reply of a check ("0" or "1") or of a change. */
	public static class Result {
		public String result;
	}

	/** The user's details from the info endpoint. */
	public static class UserExInfo {
		public String client_id;
		public String mobile_tel;
		public String user_name;
	}

	/** A page's request, from the web view's script, to open a native screen. */
	public static class H5forwardNative {
		public String type;
		public String pageID;
		public String title;
		public String url;
		public String target;
	}
}
