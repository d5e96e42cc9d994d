/*
 * User profile report tagged USERINFO. Countly keeps the latest one and takes the app key for all
 * other reports from it.
 */
package com.dorvalia.countly;

public class UserInfoReport extends CountlyReport {
	private String userId;
	private String userName;
	private int gender;

	protected UserInfoReport() {
		super();
		setType("USERINFO");
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
