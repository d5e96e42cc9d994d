/*
 * Handles the reply to a per-date load: a successful body is passed to the activity's parseData
 * for the stored group position, and a 401 asks the cache manager for a new cloud token.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class HeroInfoCallback extends UserInfoCallback {

	final WinnersListActivity activity;
	final int position;

	HeroInfoCallback(WinnersListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String body = response.body().string();
			activity.parseData(body, position);
		} else if (response.code() == 401) {
			AppCore.getInstance().getPushManager().getCacheManager().requestCloudToken();
		}
		// Reached after either branch, and also when the reply is neither a success nor a 401.
		response.close();
	}

}
