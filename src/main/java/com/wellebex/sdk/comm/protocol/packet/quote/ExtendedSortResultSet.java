package com.wellebex.sdk.comm.protocol.packet.quote;

import com.wellebex.quote.snapshot.ResultSet;

/**
 * A sorted quote list with extended fields (5018): one row per stock of the page.
 */
public class ExtendedSortResultSet extends ResultSet {
	public ExtendedSortResultSet(byte[] body) {
		super(body);
	}
}
