/*
 * Handles taps on the download progress bar using the DownloadTag stored as the bar's tag. A file
 * that is already on disk opens in the PDF viewer. An idle download starts again, and a running
 * one is cancelled.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class DownloadClickListener implements View.OnClickListener {
	final WebViewGeneralActivity activity;

	DownloadClickListener(WebViewGeneralActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The bar's tag must already hold a DownloadTag, which PdfDownloadListener stores when a
		// download is offered.
		DownloadTag data = (DownloadTag) v.getTag();
		
		if (data.success == true) {
			Intent intent = new Intent(activity, PDFViewActivity.class);
			intent.putExtra("file_path",data.filePath);
			this.activity.startActivity(intent);
		} else if (data.state == DownloadState.FINISHED) {
			data.state = DownloadState.STARTED;
			this.activity.downloadText.setText(this.activity
					.getString(R.string.cancel_btn_text));
			this.activity.downloadText.setTextColor(this.activity
					.getResources().getColor(R.color.black));
			this.activity.downloadProgressBar.setProgress(0);
			activity.startDownload(data.filePath, data.fileName);
		} else if (data.state == DownloadState.STARTED
				&& this.activity.downloadCall != null) {
			this.activity.cancelDownload();
		}
	}
}
