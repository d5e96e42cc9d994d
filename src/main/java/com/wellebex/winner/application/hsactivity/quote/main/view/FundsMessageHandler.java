/*
 * Files each FundsMainView reply under its tab title and then redraws. Request ids 1 to 5 are
 * matched in order to tabTitles, so the reply to the n-th request goes under the n-th title.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/** The FundsMainView's list replies: each goes under the title of the list its request asked for. */
class FundsMessageHandler extends ResultHandler {
	final FundsMainView view;

	FundsMessageHandler(FundsMainView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		String title = titleOf(packet.getRequestId());
		if (title != null) {
			view.results.put(title, new ResultSet(packet.getData()));
			view.refreshList();
		}
	}

	private String titleOf(int requestId) {
		int[] ids = { view.requestId1, view.requestId2, view.requestId3, view.requestId4, view.requestId5 };
		// The loop stops at whichever is shorter, the five ids or the titles. A reply whose id
		// matches none of them gets null and is dropped. If two ids are equal, the first one wins.
		for (int i = 0; i < ids.length && i < view.tabTitles.size(); i++) {
			if (ids[i] == requestId) {
				return view.tabTitles.get(i);
			}
		}
		return null;
	}

	@Override
	public void onFinish() {
	}
}
