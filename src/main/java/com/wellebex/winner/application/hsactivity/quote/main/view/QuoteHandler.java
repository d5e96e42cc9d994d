/*
 * Sorts each reply by its request id. The index rise, stock rise, stock fall and turnover replies
 * become groups 0 to 3; each is stored as a result set under that group's name, and then the
 * adapters refresh. The index fall reply only marks itself done. A reply with any other id becomes
 * the page's snapshot while none is held, which marks the view ready and schedules the refresh
 * from now.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

import java.util.Date;

/**
 * The Shanghai/Shenzhen page's replies: the block, rise, fall and turnover rankings go under their
 * group's name; the first index's snapshot starts the refresh timer check.
 */
class QuoteHandler extends ResultHandler {
	final HuShenMainView view;

	QuoteHandler(HuShenMainView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		int id = packet.getRequestId();
		// -1 means the id matched none of the ranking requests.
		int group = -1;
		if (id == view.indexUpRequestId) {
			view.indexUpDone = true;
			group = 0;
		} else if (id == view.indexDownRequestId) {
			view.indexDownDone = true;
			return;
		} else if (id == view.stockUpRequestId) {
			group = 1;
		} else if (id == view.stockDownRequestId) {
			group = 2;
		} else if (id == view.turnoverRequestId) {
			group = 3;
		}
		// For example, the stock fall reply gives group 2, so its data is stored under
		// groupNames.get(2).
		if (group >= 0) {
			view.resultMap.put(view.groupNames.get(group), new ResultSet(packet.getData()));
			view.refreshAdapters();
		} else if (view.snapshot == null) {
			view.snapshot = new QuoteSnapshot(packet.getData());
			view.setReady(true);
			view.scheduleRefresh(new Date());
		}
	}

	@Override
	public void onFinish() {
	}
}
