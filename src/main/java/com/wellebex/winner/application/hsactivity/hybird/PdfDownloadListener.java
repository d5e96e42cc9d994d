/*
 * Turns a download request from the web view into a download offer. It takes a file name from the
 * URL and checks for a local copy of that file. It then stores a DownloadTag on the progress bar
 * and posts the matching label to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.DownloadListener;

import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.io.File;

class PdfDownloadListener implements DownloadListener {

	final WebViewGeneralActivity activity;

	PdfDownloadListener(WebViewGeneralActivity activity) {
		this.activity = activity;
	}

	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// A URL with no separator is ignored; for example, a URL ending in /docs/report.pdf gives
		// the file name report.pdf.
		int index = url.lastIndexOf(File.separator);
		if (!(index == -1)) {
			final DownloadTag tag = new DownloadTag(activity);
			String fileName = url.substring(index+1);
			File file = AssetConfigLoader.findFile("pdf",
					fileName);
			String labelText;
			// A local file counts as downloaded only when its length equals the reported content
			// length. Otherwise the URL becomes the download source, and the label adds the
			// formatted size in brackets.
			if (file != null && file.length() == contentLength) {
				labelText = activity.getString(R.string.open_file);
				tag.success = true;
				tag.filePath = file.getAbsolutePath();
			} else {
				tag.sizeLabel = "("
						+ CheckUtils.formatFileSize(contentLength) + ")";
				tag.success = false;
				tag.filePath = url;
				tag.fileName = fileName;
				labelText = activity.getString(R.string.download_pdf)
						+ tag.sizeLabel;
			}
			this.activity.downloadProgressBar.setTag(tag);
			this.activity.runOnUiThread(new DownloadStateUpdater(this,
					labelText));
		}
	}
}
