/*
 * Posted runnable that hides the notice view's root when the fetched notice body is empty.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

class NoticeHideTask implements Runnable {
	final NoticeFetchCallback callback;
	NoticeHideTask(NoticeFetchCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.owner.rootView.setVisibility(View.GONE);
	}
}
