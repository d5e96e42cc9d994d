/*
 * Central place for the login and account screens' messages. Most go through
 * StringUtils.showToast; only the code-sent message uses GenericToast, with a 1000 ms duration.
 * The methods after showAcceptTerms are aliases that forward to the base messages, and several
 * share one text: showAlreadyVerified and showSubmitDisabledToast, for example, both show the
 * mobile-exists message.
 */
package com.wellebex.winner.userinfo.support;

import com.wellebex.winner.navigation.StringUtils;

public class LoginToasts {

	public static void showPasswordEmpty(){
		StringUtils.showToast("密码不能为空");
	}
	
	public static void showMessage(String msg){
		StringUtils.showToast(msg);
	}
	
	public static void showPasswordFormatError(){
		StringUtils.showToast("密码必须是6-16位的字母、数字或者下划线组成");
	}
	
	public static void showMobileExists(){
		StringUtils.showToast("手机号已经存在");
	}
	
	public static void showMobileNotExists(){
		StringUtils.showToast("手机号不存在");
	}
	
	public static void showMobileOrCodeError(){
		StringUtils.showToast("手机号码或验证码输入有误");
	}
	
	public static void showMobileEmpty(){
		StringUtils.showToast("手机号码不能为空");
	}
	
	public static void showCodeEmpty(){
		StringUtils.showToast("验证码不能为空");
	}
	
	public static void showMobileError(){
		StringUtils.showToast("手机号码输入有误");
	}
	
	public static void showPasswordMismatch(){
		StringUtils.showToast("两次输入的密码不一致");
	}
	
	public static void showOperationSuccess(){
		StringUtils.showToast("操作成功");
	}
	
	public static void showOperationFailed(){
		StringUtils.showToast("操作失败");
	}
	
	public static void showConnectionFailed(){
		StringUtils.showToast("连接失败,请检查网路!");
	}
	
	public static void showCodeSent(){
		// 1000 is under 3500, so ToastRunnable shows the toast once and re-posts itself after 1000
		// ms with duration 0, and that run hides it.
		GenericToast.makeText("验证码已发送", 1000).show();
	}
	
	public static void showAcceptTerms(){
		StringUtils.showToast("请接受服务条款");
	}
	

	/*
	 * The names the screens use for the messages above.
	 */
	public static void showToast(String msg) {
		// Goes through showMessage, so both names reach StringUtils.showToast.
		showMessage(msg);
	}

	public static void showPhoneEmpty() {
		showMobileEmpty();
	}

	/**
	 * showPhoneInvalid, showInvalidPhone and showInvalidPhoneToast all show the same mobile-error
	 * text.
	 */
	public static void showPhoneInvalid() {
		showMobileError();
	}

	public static void showInvalidPhone() {
		showMobileError();
	}

	public static void showInvalidPhoneToast() {
		showMobileError();
	}

	public static void showPhoneNotRegistered() {
		showMobileNotExists();
	}

	public static void showPhoneUnavailable() {
		showMobileNotExists();
	}

	public static void showPhoneExists() {
		showMobileExists();
	}

	public static void showAlreadyVerified() {
		showMobileExists();
	}

	public static void showInvalidPhoneOrCode() {
		showMobileOrCodeError();
	}

	public static void showVerifyCodeError() {
		showMobileOrCodeError();
	}

	public static void showVerifyCodeEmpty() {
		showCodeEmpty();
	}

	public static void showVerifyCodeSent() {
		showCodeSent();
	}

	/**
	 * The three password-format aliases from here show one text.
	 */
	public static void showPasswordInvalid() {
		showPasswordFormatError();
	}

	public static void showInvalidPasswordFormat() {
		showPasswordFormatError();
	}

	public static void showInvalidPasswordToast() {
		showPasswordFormatError();
	}

	public static void showPasswordMismatchToast() {
		showPasswordMismatch();
	}

	public static void showModifySuccess() {
		showOperationSuccess();
	}

	public static void showModifySuccessToast() {
		showOperationSuccess();
	}

	public static void showModifyFailed() {
		showOperationFailed();
	}

	public static void showModifyFailedToast() {
		showOperationFailed();
	}

	public static void showProtocolNotAccepted() {
		showAcceptTerms();
	}

	public static void showSubmitDisabledToast() {
		showMobileExists();
	}

	/**
	 * Takes down the centred message if it still shows.
	 */
	public static void dismissLoading() {
		// makeText removes the queued runnable and cancels the current toast; show is not called,
		// so nothing new appears, and the empty text with zero duration waits for the next
		// makeText.
		GenericToast.makeText("", 0);
	}
}
