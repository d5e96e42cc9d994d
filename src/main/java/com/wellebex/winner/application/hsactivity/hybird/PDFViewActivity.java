/*
 * Notice viewer that shows a PDF either from a path in the intent or from bytes handed over
 * through the static setPendingBytes. initData sets the title, keeps the intent and runs
 * PdfOpenTask. The task prefers the path extra and falls back to the pending bytes. The PDFView is
 * recycled when the activity is destroyed.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.io.File;

/**
 * pdf阅读器
 *
 */
public class PDFViewActivity extends UserInfoAbstractActivity {

	private PDFView pdfView;
	Intent intent;
	/**
	 * Static, so bytes set before the activity starts stay until they are replaced; nothing in
	 * this class clears them.
	 */
	static byte[] pendingBytes;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.pdf_view_layout);
		pdfView = (PDFView) findViewById(R.id.pdfView);
	}

	@Override
	protected void initData() {
		titleText.setText("公告");
		intent = getIntent();
		// runOnUiThread runs the task at once when the call is already on the UI thread.
		runOnUiThread(new PdfOpenTask());
	}

	void loadFile(String filePath) {
		File file = new File(filePath);
		pdfView.fromFile(file).enableAnnotationRendering(true)
				.scrollHandle(new DefaultScrollHandle(this)).load();
	}

	public static void setPendingBytes(byte[] pendingBytes) {
		PDFViewActivity.pendingBytes = pendingBytes;
	}

	final void loadBytes(byte[] bs) {
		pdfView.fromBytes(bs).enableAnnotationRendering(true)
				.scrollHandle(new DefaultScrollHandle(this)).load();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pdfView.recycle();
	}

	class PdfOpenTask implements Runnable {
		@Override
		public void run() {
			String dir = intent
					.getStringExtra(WebConstant.PDF_FILE_DIR_KEY);
			if (dir != null && dir.length() > 0) {

				if (dir.toLowerCase().startsWith("file://")) {
					loadFile(dir.substring(7));
				} else {
					loadFile(dir);
				}
			} else if (pendingBytes != null) {
				loadBytes(pendingBytes);
			}
		}
	}
}
