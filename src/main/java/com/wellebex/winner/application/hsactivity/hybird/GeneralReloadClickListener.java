/*
 * Disables the reload button and reloads the page; GeneralWebViewClient enables the button again
 * when the page finishes, so taps during a load do nothing.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

class GeneralReloadClickListener implements View.OnClickListener {
	final  WebViewGeneralActivity activity;

	GeneralReloadClickListener(WebViewGeneralActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.reloadButton.setClickable(false);
		this.activity.webView.reload();
	}
}
