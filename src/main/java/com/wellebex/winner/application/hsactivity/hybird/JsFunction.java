/*
 * Actions that page scripts can ask for, bound to the Context this object is built with: clear all
 * cookies and exit the app, or open page "1-65" with a given URL. It also keeps request-code
 * constants and a lazily created map from request code to script callback name.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.wellebex.winner.navigation.AppExitHelper;
import com.wellebex.winner.navigation.TradeNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * js function
 *
 */
@SuppressLint("UseSparseArrays")
public class JsFunction {

	private static int RequestCodeBasic = 1000;
	public static int INTENT_REQUEST_CODE = 1000;
	public static int CAMERA_REQUEST_CODE = 9001;
	public static int IMAGE_REQUEST_CODE = 9002;
	public static int IMAGES_REQUEST_CODE = 9003;
	private Map<Integer, String> jsCallbackMap;
	private int requestEventId = -1;
	private Context mContext;

	/**
	 * Returns the shared static counter, then advances it, so calls from every instance get 1000,
	 * 1001, 1002 and so on.
	 */
	private int createRequestCode() {
		return ((RequestCodeBasic++) % Integer.MAX_VALUE);
	}

	public JsFunction(Context context) {

		mContext = context;
	}

	private void regJsCallBack(int requestCode, String callback) {

		// The map is created on the first registration; registering the same request code again
		// replaces the earlier callback.
		if (jsCallbackMap == null) {
			jsCallbackMap = new HashMap<Integer, String>();
		}
		jsCallbackMap.put(requestCode, callback);
	}

	public void exitApp() {
		// CookieSyncManager must be created before its instance is synced. mContext must be an
		// Activity, or the cast on the exit call throws.
		CookieSyncManager.createInstance(mContext);  
		CookieManager cookieManager = CookieManager.getInstance();  
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync(); 
		AppExitHelper.exitApp((Activity) mContext);
	}

	public void forward(String data) {
		if (requestEventId != -1) {
		}
	}

	public void forwardUrl(String url) {
		Intent intent = new Intent();

		intent.putExtra("url", url);
		TradeNavigator.openPage(mContext, "1-65",
				intent);
	}


}
