package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi; a sign-in and sharing service, not
 * rebuilt): WeChat's reply to a request, with its error code.
 */
public abstract class BaseResp {
	public int errCode;
	public String errStr;
	public String transaction;

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public abstract int getType();
}
