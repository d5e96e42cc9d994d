package com.wellebex.sdk.comm.packet.data.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * The trading sessions of a market (2066): one row per session with its start and end time (HHmmss).
 */
public class TimeSeries extends QuotePacket {
	public static final int FUNCTION_ID = 2066;

	public TimeSeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** The number of sessions. */
	public int getCount() {
		return getRowCount();
	}

	/** The session of the given row. */
	public Item getItem(int row) {
		int keep = getIndex();
		setIndex(row);
		Item item = new Item((long) getDouble("start_time"), (long) getDouble("end_time"));
		setIndex(keep);
		return item;
	}

	/** One trading session. */
	public static class Item {
		private final long startTime;
		private final long endTime;

		public Item(long startTime, long endTime) {
			this.startTime = startTime;
			this.endTime = endTime;
		}

		public long getStartTime() {
			return startTime;
		}

		public long getEndTime() {
			return endTime;
		}
	}
}
