/*
 * Forwards each title change from the head view to the activity's statusText; ScrollChangeListener
 * installs it only while the page is scrolled past the head view.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.quote.colligate.TitleCallback;

class ScrollTitleCallback implements TitleCallback{
    ScrollChangeListener listener;
	ScrollTitleCallback(ScrollChangeListener listener) {
        this.listener = listener;
    }

	@Override
	public void onTitleChanged(String title) {
		listener.activity.statusText.setText(title);
	}
}
