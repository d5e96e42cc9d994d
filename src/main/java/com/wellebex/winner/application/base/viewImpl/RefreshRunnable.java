/*
 * Applies one pushed quote to an AbstractBaseHListView when the view has a matching item. The
 * adapter adds the row using the sort order, the display flag one slot after the sort column, and
 * that column's field id, then redraws.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.quote.snapshot.PushMessage;

class RefreshRunnable implements Runnable {
	private final AbstractBaseHListView view;
	private final PushMessage packet;

	RefreshRunnable(AbstractBaseHListView view, PushMessage packet) {
		this.view = view;
		this.packet = packet;
	}

	@Override
	public void run() {
		if (!this.view.hasMatch(this.packet)) {
			return;
		}
		this.view.adapter.addRow(this.packet, this.view.sortOrder,
				this.view.displayFlags[(1 + this.view.sortColumnIndex)],
				Integer.valueOf(this.view.columnIds[this.view.sortColumnIndex]));
		this.view.adapter.notifyDataSetChanged();
	}
}
