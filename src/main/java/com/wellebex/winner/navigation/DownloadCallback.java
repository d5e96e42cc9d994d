package com.wellebex.winner.navigation;

/**
 * Told how a file download goes: its percent done, then its end.
 */
public interface DownloadCallback {

	void onDownloadProgress(int percent);

	void onDownloadComplete();
}
