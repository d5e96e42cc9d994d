package com.wellebex.sdk.comm.message.packet.quote;

import com.wellebex.quote.snapshot.ResultSet;

/**
 * A sorted quote list (5011, 5012, 5015): one row per stock of the page.
 */
public class SortResultSet extends ResultSet {
	public SortResultSet(byte[] body) {
		super(body);
	}
}
