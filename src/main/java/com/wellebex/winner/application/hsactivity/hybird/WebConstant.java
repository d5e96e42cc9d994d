package com.wellebex.winner.application.hsactivity.hybird;

/**
 * Intent keys of the web screens.
 */
class WebConstant {
	/** The path of a downloaded PDF handed to PDFViewActivity (DownloadClickListener puts it). */
	static final String PDF_FILE_DIR_KEY = "file_path";
}
