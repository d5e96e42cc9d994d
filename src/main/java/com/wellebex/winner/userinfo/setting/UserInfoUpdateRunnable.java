package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.bean.UserInfoBean.UserExInfo;

/**
 * Shows the phone number the user centre returned, masked as on resume.
 */
class UserInfoUpdateRunnable implements Runnable {
	final UserExInfoCallback owner;
	final UserExInfo userInfo;

	UserInfoUpdateRunnable(UserExInfoCallback owner, UserExInfo userInfo) {
		this.owner = owner;
		this.userInfo = userInfo;
	}

	@Override
	public void run() {
		owner.activity.phoneText.setText(userInfo.mobile_tel.trim().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
	}
}
