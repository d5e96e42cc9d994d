/*
 * Marks the download stored in the progress bar's DownloadTag as finished and relabels the
 * download text. On success it shows the open-file prompt; otherwise it shows the download label
 * followed by the tag's size text. The text is white in both cases.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.stockwinner.dhzq.R;

class DownloadFinishedTask implements Runnable {

    final WebViewGeneralActivity activity;

    DownloadFinishedTask(WebViewGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tag lives on the progress bar and is shared with PdfDownloadCallback, which sets
        // success and filePath.
        DownloadTag tag = (DownloadTag) activity.downloadProgressBar.getTag();
        tag.state = DownloadState.FINISHED;
        if (tag.success) {
            activity.downloadText.setText(activity.getString(R.string.open_file));
            activity.downloadText
                    .setTextColor(activity.getResources().getColor(R.color.white_color));
        } else {
            activity.downloadText.setText(activity.getString(R.string.download_pdf) + tag.sizeLabel);
            activity.downloadText
                    .setTextColor(activity.getResources().getColor(R.color.white_color));
        }
    }

}
