package com.wellebex.winner.application.hsactivity.quote.fundflow;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The fund flow reply: read on the panel's UI thread, unless a newer request was sent meanwhile;
 * a failed call shows the "no data" face.
 */
class FundFlowCallback implements Callback {
	final FundFlowCircularView view;
	final int requestId;

	FundFlowCallback(FundFlowCircularView view, int requestId) {
		this.view = view;
		this.requestId = requestId;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		final String body = response.isSuccessful() ? response.body().string() : null;
		response.close();
		if (requestId != view.requestId) {
			return;
		}
		view.post(new Runnable() {
			@Override
			public void run() {
				if (body == null) {
					view.onStatusChanged(-1);
				} else {
					view.parseResponse(body);
				}
			}
		});
	}

	@Override
	public void onFailure(Call call, IOException e) {
		if (requestId != view.requestId) {
			return;
		}
		view.post(new Runnable() {
			@Override
			public void run() {
				view.onStatusChanged(-1);
			}
		});
	}
}
