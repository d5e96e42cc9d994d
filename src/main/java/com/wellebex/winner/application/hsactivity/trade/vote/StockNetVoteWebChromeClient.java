/*
 * Whenever the page's web database outgrows its quota, grants a fixed 5 MB (5,242,880 bytes),
 * whatever size the page estimated it needs.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

class StockNetVoteWebChromeClient extends WebChromeClient {
	final StockNetVoteResponseHandler parent;

	StockNetVoteWebChromeClient(StockNetVoteResponseHandler socket) {
		this.parent = socket;
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier,
	                                    long currentQuota, long estimatedSize, long totalUsedQuota,
	                                    WebStorage.QuotaUpdater quotaUpdater) {
		quotaUpdater.updateQuota(5 * 1024 * 1024);// 5M
	}
}
