package com.wellebex.winner.application.hsactivity.trade;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A vote page's download link (a document of the meeting) opens outside the web view, in the
 * phone's viewer for it.
 */
class VoteDownloadListener implements DownloadListener {
    final UrlLoadingWebViewClient client;

    VoteDownloadListener(UrlLoadingWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            client.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            client.activity.showToast("无法打开该文件");
        }
    }
}
