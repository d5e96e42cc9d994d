/*
 * A Runnable that hides the web page and shows the download panel with the given label in white.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class DownloadStateUpdater implements Runnable {
	final PdfDownloadListener listener;
	final String message;

	DownloadStateUpdater(PdfDownloadListener listener, String message) {
		this.listener = listener;
		this.message = message;
	}

	/**
	 * It touches views, so it must run on the UI thread; PdfDownloadListener posts it with
	 * runOnUiThread.
	 */
	public void run() {
		this.listener.activity.downloadText.setVisibility(View.VISIBLE);
		this.listener.activity.downloadProgressBar.setVisibility(View.VISIBLE);
		this.listener.activity.webView.setVisibility(View.GONE);
		this.listener.activity.downloadText.setText(this.message);
		this.listener.activity.downloadText.setTextColor(this.listener.activity
				.getResources().getColor(R.color.white_color));
	}
}
