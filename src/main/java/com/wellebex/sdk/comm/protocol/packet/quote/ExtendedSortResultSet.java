package com.wellebex.sdk.comm.protocol.packet.quote;

import com.wellebex.quote.snapshot.ResultSet;

/**
 * A sorted quote list with extended fields (5018): one row per stock of the page.
 */
public class ExtendedSortResultSet extends ResultSet {
	public static final int FUNCTION_ID = 5018;

	public ExtendedSortResultSet(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
