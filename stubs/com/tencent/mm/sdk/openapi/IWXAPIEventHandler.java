package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi; a sign-in and sharing service, not
 * rebuilt): receives the requests and replies that WeChat hands to the app.
 */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
