/*
 * Runs a download as an AsyncTask. onPreExecute shows a percent dialog that cannot be cancelled.
 * doInBackground picks the target file and streams into it through FileDownloader, with this task
 * as the callback. onPostExecute closes the dialog, then opens the file or shows a toast with the
 * failure message.
 */
package com.wellebex.winner.navigation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;

/**
 * Downloads a file for a screen with a progress dialog, then opens it (an APK installs).
 * execute(url, packageName, fileName, tag): the file goes where setTargetFile/setSaveFile said,
 * else into the app's folder named by the tag.
 */
public class DownloadHelper extends AsyncTask<String, Integer, File> implements DownloadCallback {

	private final Activity activity;
	private File target;
	private ProgressDialog dialog;
	/**
	 * Message of the download's exception, read by onPostExecute when no file came back.
	 */
	private String error;

	public DownloadHelper(Activity activity) {
		this.activity = activity;
	}

	public void setTargetFile(File file) {
		this.target = file;
	}

	public void setSaveFile(File file) {
		this.target = file;
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(100);
		dialog.setMessage("正在下载...");
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected File doInBackground(String... args) {
		String url = args[0];
		File file = target;
		if (file == null) {
			String name = args.length > 2 ? args[2] : url.substring(url.lastIndexOf('/') + 1);
			String dir = args.length > 3 ? args[3] : "download";
			file = new File(AssetConfigLoader.getDirectory(dir), name);
		}
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			FileDownloader.download(url, file, this);
			return file;
		} catch (Exception e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	public void onDownloadProgress(int percent) {
		// Called on the background thread; publishProgress moves the percent to the UI thread for
		// the dialog.
		publishProgress(percent);
	}

	@Override
	public void onDownloadComplete() {
		// Shows 100 at the end, even when an unknown length left the bar without progress.
		publishProgress(100);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (dialog != null) {
			dialog.setProgress(values[0]);
		}
	}

	@Override
	protected void onPostExecute(File file) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (file == null) {
			StringUtils.showToast("下载失败" + (error == null ? "" : ":" + error));
			return;
		}
		StringUtils.openFile(file, activity);
	}
}
