/*
 * The record for one offered download, kept as the progress bar's tag, holding the file location,
 * size label and state.
 */
package com.wellebex.winner.application.hsactivity.hybird;

class DownloadTag {

	final WebViewGeneralActivity activity;
	public boolean success;
	public String filePath;
	public String sizeLabel;
	public String fileName;
	public DownloadState state;

	DownloadTag(WebViewGeneralActivity activity) {
		this.activity = activity;
		// Starting as FINISHED means the first tap on the bar begins a download.
		this.state = DownloadState.FINISHED;
	}
}
