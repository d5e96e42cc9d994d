/*
 * Timer job of the upload service: when the receiver has set sendable, it reads up to 20 of the
 * oldest records and hands them to sendEvents.
 */
package com.dorvalia.countly;

import java.io.IOException;
import java.util.List;
import java.util.TimerTask;

class SendTask extends TimerTask {

	private List<EventRecord> records = null;
	final NetworksCountlyService parent;

	SendTask(NetworksCountlyService parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (parent.sendable) {
			// Catching every exception keeps the Timer alive, since an exception escaping run
			// would end the Timer thread.
			try {
				records = parent.store.queryEvents(20);

				try {
					parent.sendEvents(records);
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
