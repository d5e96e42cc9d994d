package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi; a sign-in and sharing service, not
 * rebuilt): the app's handle on WeChat. The one that WXAPIFactory gives answers as if the
 * WeChat app were not installed.
 */
public interface IWXAPI {
	boolean isWXAppInstalled();

	boolean registerApp(String appId);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	boolean sendReq(BaseReq req);
}
