package com.wellebex.winner.network.http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Downloads a URL on OkHttp's threads, telling the listener the progress as the body is read.
 */
public final class HttpRequester {
	private HttpRequester() {
	}

	/** Starts the download and returns its call, which the caller may cancel. */
	public static Call download(String url, Callback callback, ProgressListener listener) {
		OkHttpClient client = OkHttpUtil.getClient().newBuilder()
				.addNetworkInterceptor(new ProgressInterceptor(listener))
				.build();
		Call call = client.newCall(new Request.Builder().url(url).build());
		call.enqueue(callback);
		return call;
	}
}
