package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands the winners list reply to the view; a refused token asks for a new one and shows the
 * empty page.
 */
class StockHeroCallback extends UserInfoCallback {
	final ColligateStockInfoView view;

	StockHeroCallback(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			view.parseWinnersJson(response.body().string());
		} else {
			if (response.code() == 401) {
				AppCore.getInstance().getPushManager().getCacheManager().requestCloudToken();
			}
			view.showWinnersEmpty();
		}
		response.close();
	}

	@Override
	public void onFailure(Call call, IOException e) {
		view.showWinnersEmpty();
	}
}
