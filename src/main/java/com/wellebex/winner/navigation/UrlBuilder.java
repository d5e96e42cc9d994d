/*
 * Turns a URL template into a request URL by replacing placeholders. "{app_type}" becomes
 * "android" and "{openid}" the device UUID. In buildUrl, stock-code placeholders are filled from a
 * given stock or from the saved my-stock list.
 */
package com.wellebex.winner.navigation;

import android.content.Context;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.url.UrlConstants;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;

/**
 * url工厂类
 */
public class UrlBuilder {

	/**
	 * 替换url中通用占位符
	 */
	public static String replaceCommonPlaceholders(Context context, String url) {
		String resultURL = url;
		// A null url is returned as null.
		if (resultURL != null) {
			resultURL = resultURL.replace("{app_type}",
					"android");
			resultURL = resultURL.replace("{openid}",
					DeviceUuidHelper.getInstance(context).getDeviceUuid());
		}
		return resultURL;
	}

	/**
	 * 构建url
	 */
	public static String buildUrl(Context context, String url,
			StockInfo stockInfo) {
		StringBuffer stockCodes = new StringBuffer();
		// Only the my-stock URL, or the web info URL when the app type is "htzq", gets the saved
		// codes joined; codes A, B, C give "A,B,C" with no trailing comma.
		if (url.equals(UrlConstants.mystockUrl) || (("htzq".equals(AppCore
				.getInstance().getAppType()) && url.equals(UrlConstants.webInfoUrl)))) {
			ArrayList<StockItem> stockItems = AppCore.getInstance()
					.getPreferences().getMyStockList();
			for (int i = 0; i < stockItems.size(); i++) {
				if (i == stockItems.size() - 1) {
					stockCodes.append(stockItems.get(i).getCode());
				} else {
					stockCodes.append(stockItems.get(i).getCode() + ",");
				}
			}
		}
		String resultURL = AppCore.getInstance().getQuoteItemsExt().getUrl(url);

		// A given stock fills "{jy:full_stock_code}" first, which leaves no placeholder for the
		// joined list below. Otherwise the code type picks a suffix: 0x1201 masks to 0x1200 and
		// gets ".SZ", while 0x1101 fails that test but has both 0x1100 bits and gets ".SS".
		if (stockInfo != null) {



			if (resultURL.contains("{jy:full_stock_code}")) {
				resultURL = resultURL.replace("{jy:full_stock_code}",
						stockInfo.getCode());
			}
		 else if ((stockInfo.getCodeType() & 0xFF00) == 0x1200) {
			resultURL = resultURL.replace("{full_stock_code}",
					stockInfo.getCode() + ".SZ");
		} else if ((stockInfo.getCodeType() & 0x1100) == 0x1100) {
			resultURL = resultURL.replace("{full_stock_code}",
					stockInfo.getCode() + ".SS");
		} else {
			resultURL = resultURL.replace("{full_stock_code}",
					stockInfo.getCode());
		}
		}


		if (url.equals(UrlConstants.mystockUrl)
				|| (("htzq".equals(AppCore.getInstance().getAppType()) && url
						.equals(UrlConstants.webInfoUrl)))) {
			resultURL = resultURL.replace("{jy:full_stock_code}",
					String.valueOf(stockCodes)); // 证券代码替换
		}
		resultURL = resultURL.replace("{app_type}", "android"); // 端类型替换
		resultURL = resultURL.replace("{openid}", DeviceUuidHelper.getInstance(context).getDeviceUuid()); // openid替换
		return resultURL;
	}
}
