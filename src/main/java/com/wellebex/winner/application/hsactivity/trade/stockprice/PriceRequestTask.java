/*
 * Fetches a timestamp with an HTTP GET on its own thread. It stores the timestamp in the
 * presenter's params under timeStamp and then asks the presenter to schedule the JavaScript
 * callback.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.json.JSONObject;

import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 获取当前系统时间（时间戳）
 */
class PriceRequestTask implements Runnable{

	final String url;
	final WebHomePresenter presenter;

	PriceRequestTask(WebHomePresenter presenter, String url) {
		this.presenter = presenter;
		this.url = url;
	}
	
	@Override
	public void run() {
		HttpClient httpClient = new DefaultHttpClient();
		try {
			final String baseUrl = url;

			HttpGet httpRequest = new HttpGet(baseUrl);
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Only a 200 reply is parsed and leads to a callback. Any other status, or any thrown
			// exception, leaves params unchanged and schedules nothing.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse
						.getEntity(), "UTF-8");

				JSONObject object = new JSONObject(strResult);
				// Only the first key that the JSON object's iterator returns is read, whatever its
				// name, and its value must parse as a long.
				Iterator<String> keys = object.keys();
				if (keys.hasNext()) {
					String key = keys.next();
					Long value = object.getLong(key);
					presenter.params.put("timeStamp", value);
				}

				AppLog.log("HttpGet方式请求成功，返回数据如下：");
				presenter.scheduleCallBack();

			} else {

				AppLog.log("HttpGet方式请求失败");
			}
		} catch (Exception e) {

		} finally {
			// Releases the client's connections whether the request succeeded or failed.
			httpClient.getConnectionManager().shutdown();
		}
	}

}
