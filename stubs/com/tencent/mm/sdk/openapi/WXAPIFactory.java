package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi; a sign-in and sharing service, not
 * rebuilt): makes the app's IWXAPI. WeChat is never installed here, so the API registers
 * nothing, finds no WeChat request in an intent and sends no request.
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			@Override
			public boolean registerApp(String id) {
				Log.i("WXAPI", "WeChat not installed, app " + id + " not registered");
				return false;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				return false;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				Log.i("WXAPI", "WeChat not installed, request " + req.transaction + " not sent");
				return false;
			}
		};
	}
}
