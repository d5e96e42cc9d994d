/*
 * Receives the HTTP notice reply on OkHttp's callback thread. If the first item qualifies, it
 * posts a ShowNoticeTask to the popup's handler so the popup is built on that handler's thread; an
 * empty items array shows nothing.
 */
package com.wellebex.winner.application.base;

import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JSONUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NoticeFetchCallback extends UserInfoCallback {
	final HomeNoticePopup homeNotice;
	NoticeFetchCallback(HomeNoticePopup popup) {
		homeNotice = popup;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		super.onFailure(call, e);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			try {
				JSONObject reply = new JSONObject(response.body().string());
				JSONArray array = JSONUtils.getJSONArray(reply, "items");
				if (array.length() > 0) {
					JSONObject item = array.getJSONObject(0);
					String content = JSONUtils.getString(item, "forward_page");
					String forced_flag = JSONUtils.getString(item, "forced_flag");
					// A forced_flag of "1" always shows the notice; otherwise the item needs the
					// common-notice switch on and today within begin_date and end_date. This early
					// return also skips the super.onResponse call below.
					if (!"1".equals(forced_flag) && (!homeNotice.isCommonNoticeOpen() || !homeNotice.isWithinDateRange(JSONUtils.getString(item, "begin_date"), JSONUtils.getString(item, "end_date")))) {
						return;
					}
					homeNotice.handler.post(new ShowNoticeTask(this, content));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		super.onResponse(call, response);
	}
}
