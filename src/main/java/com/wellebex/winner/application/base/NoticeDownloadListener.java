package com.wellebex.winner.application.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file linked from the home notice is handed to the phone's browser to download.
 */
class NoticeDownloadListener implements DownloadListener {
	final HomeNoticePopup popup;

	NoticeDownloadListener(HomeNoticePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		popup.activity.startActivity(intent);
	}
}
