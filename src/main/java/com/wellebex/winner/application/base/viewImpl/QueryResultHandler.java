/*
 * Receives query replies for an AbstractBaseHListView and turns sort-result messages into a
 * ResultSet that fills the view's list and adapter. It drops any packet whose request id and
 * sequence both differ from the view's current ones, and sends other message types to onMessage.
 * Adapter notifications, the pager reset and the page title are posted to the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.protocol.packet.quote.ExtendedSortResultSet;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.message.packet.quote.SortResultSet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class QueryResultHandler extends ResultHandler {
	final AbstractBaseHListView owner;

	QueryResultHandler(AbstractBaseHListView view) {
		this.owner = view;
	}

	@Override
	public void onFinish() {
		this.owner.listView.refreshPager();
	}

	@Override
	public void onSuccess(Message message) {
		this.owner.listView.refreshPager();
		if (message.obj == null)
			return;
		if (!(message.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) message.obj;
		// A match on either the request id or the sequence number is enough to keep the packet.
		if ((packet.getRequestId() != this.owner.requestId)
				&& (packet.getSeq() != this.owner.requestSeq))
			return;
		switch (packet.getMessageType()) {
		case 5009:
		case 5011:
		case 5015:
		case 5018:
			// Only a reply to the current request id commits startPos as sortIndex and fires
			// onDataStart; a sequence-only match keeps the old sortIndex.
			if (packet.getRequestId() == this.owner.requestId) {
				this.owner.sortIndex = this.owner.startPos;
				this.owner.onDataStart();
			}
			ResultSet rs;
			// Type 5009 is parsed as a plain ResultSet, 5018 as ExtendedSortResultSet, and 5011
			// and 5015 as SortResultSet.
			if (packet.getMessageType() == 5009) {
				rs = new ResultSet(packet.getBody());
			} else if (packet.getMessageType() == 5018) {
				rs = new ExtendedSortResultSet(packet.getBody());
			} else {
				rs = new SortResultSet(packet.getBody());
			}
			
			// adjustStart turns the row count into the start index used by fillResultList and
			// adapter.update, and its value picks the branch below.
			int startIndex = this.owner.adjustStart(rs.getRowCount());

			this.owner.computeTotalCount();

			// An empty page clears the rows only while the adapter has no cache.
			if (startIndex == 0) {
				if ((this.owner.adapter != null) && (this.owner.adapter.getCache() == null)) {
					this.owner.fillResultList(rs, startIndex);
					this.owner.adapter.update(rs, startIndex);
					((Activity) this.owner.context).runOnUiThread(new ListNotifyRunnable(this));
				}
			} else {
				this.owner.fillResultList(rs, startIndex);

				if (this.owner.adapter != null) {
					this.owner.adapter.update(rs, startIndex);
					((Activity) this.owner.context).runOnUiThread(new HeaderNotifyRunnable(this));
				}
			}

			if (this.owner.requestId == packet.getRequestId())
				((Activity) this.owner.context).runOnUiThread(new ResetPageRunnable(this));
			//获取dataList
			this.owner.dataList = StringUtils.toStockInfos(rs);
			// With a sortSpec, it receives sortIndex and a new sequence number, which advances the
			// view's sequence; without one, registerListener is called instead.
			if (this.owner.sortSpec != null) {
				this.owner.sortSpec.setSortParams(this.owner.sortIndex, this.owner
						.nextRequestSeq());
			} else {
				this.owner.registerListener();
			}

			((Activity) this.owner.context).runOnUiThread(new PageTitleRunnable(this));
			break;
		default:
			this.owner.onMessage(packet);
		}
	}
}
