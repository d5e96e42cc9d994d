/*
 * Converts byte progress into progress-bar units and only moves the bar forward while a download
 * call is active.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.network.http.ProgressListener;

class DownloadProgressListener implements ProgressListener {

    final WebViewGeneralActivity activity;

    DownloadProgressListener(WebViewGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {
        // Scales the progress to the bar's max. For example, a max of 100 with 300 of 1200 bytes
        // gives 25. The multiplication is done in long before the cast.
        int cMax = (int) (activity.downloadProgressBar.getMax() * progress / total);
        if (activity.downloadCall == null || activity.downloadProgressBar.getProgress() >= cMax) {
            // 下载已取消或进度不用更新
            return;
        }
        activity.downloadProgressBar.setProgress(cMax);
    }
}
