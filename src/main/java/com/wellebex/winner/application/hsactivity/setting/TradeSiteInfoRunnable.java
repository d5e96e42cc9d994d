/*
 * Sets the About screen's trade site view to a label followed by About.tradeSiteInfo;
 * AboutMessageHandler posts it.
 */
package com.wellebex.winner.application.hsactivity.setting;

class TradeSiteInfoRunnable implements Runnable {
	final AboutMessageHandler handler;

	TradeSiteInfoRunnable(AboutMessageHandler aboutMessageHandler) {
		handler = aboutMessageHandler;
	}

	@Override
	public void run() {
        handler.about.tradeSiteView.setText("当前交易站点信息："
                + About.tradeSiteInfo);
	}
}
