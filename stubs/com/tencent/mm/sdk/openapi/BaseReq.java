package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi; a sign-in and sharing service, not
 * rebuilt): a request between the app and WeChat; getType tells which.
 */
public abstract class BaseReq {
	public String transaction;

	public abstract int getType();
}
