/*
 * Sets the About screen's quote site view to a label followed by About.quoteSiteInfo;
 * AboutMessageHandler posts it.
 */
package com.wellebex.winner.application.hsactivity.setting;

class QuoteSiteInfoRunnable implements Runnable {
	final AboutMessageHandler handler;

	QuoteSiteInfoRunnable(AboutMessageHandler aboutMessageHandler) {
		handler = aboutMessageHandler;
	}

	@Override
	public void run() {
        handler.about.quoteSiteView.setText("当前行情站点信息："
                + About.quoteSiteInfo);
	}
}
