/*
 * Sends every WebView download request to HtmlActivity.downloadAndInstall. The user agent, content
 * disposition, MIME type and length are all ignored.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.DownloadListener;

/**
 * HtmlActivity下载回调
 *
 *
 */
class HtmlDownloadListener implements DownloadListener {

    final HtmlActivity activity;

    HtmlDownloadListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // Only the URL varies; the file name and title passed along are the same for every
        // download.
        activity.downloadAndInstall(url, "kaihu.apk", "在线开户");

    }

}
