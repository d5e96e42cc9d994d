/*
 * A chrome client that passes load progress to the activity's progress bar helper and may set the
 * title bar from page titles.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellebex.winner.navigation.StringUtils;

class ProgressChromeClient extends WebChromeClient {
	final WebViewGeneralActivity activity;

	ProgressChromeClient(WebViewGeneralActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The helper is null after onDestroy, so progress reported late is dropped.
		if (this.activity.progressHelper != null) {
			this.activity.progressHelper.setProgress(newProgress);
		}
	}

	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// A page title is used only when all of these hold: a title bar is shown, no fixed title
		// is set, the title does not start with http, and it is not part of the current URL. For
		// example, a page at a URL ending in /news with the title news is skipped.
		if (title != null && !title.startsWith("http") && !this.activity.noTitle
				&& StringUtils.isEmpty(this.activity.titleName)
				&& (this.activity.currentUrl != null && this.activity.currentUrl.contains(title) == false)) {
			this.activity.titleView.setText(title);
		}
	}
}
