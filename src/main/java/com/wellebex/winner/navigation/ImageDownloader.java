/*
 * Serves Picasso's image loads through the OkHttp client it is given, blocking until the response
 * arrives.
 */
package com.wellebex.winner.navigation;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Picasso's downloader on the app's OkHttp client, so pictures use the same connection settings
 * as the app's web calls.
 */
public class ImageDownloader implements Downloader {

	private final OkHttpClient client;

	public ImageDownloader(OkHttpClient client) {
		this.client = client;
	}

	@Override
	public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
		Request request = new Request.Builder().url(uri.toString()).build();
		okhttp3.Response response = client.newCall(request).execute();
		// A failed status closes the response and reports its code to Picasso as a
		// ResponseException.
		if (!response.isSuccessful()) {
			int code = response.code();
			response.close();
			throw new Downloader.ResponseException("HTTP " + code, networkPolicy, code);
		}
		// The body stream stays open for Picasso; the flag tells whether OkHttp's cache served it.
		return new Downloader.Response(response.body().byteStream(), response.cacheResponse() != null,
				response.body().contentLength());
	}

	@Override
	public void shutdown() {
		// Stops the given client's dispatcher executor, so asynchronous calls on that client can
		// no longer run.
		client.dispatcher().executorService().shutdown();
	}
}
