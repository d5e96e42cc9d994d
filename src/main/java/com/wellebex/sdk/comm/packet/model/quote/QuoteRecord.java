package com.wellebex.sdk.comm.packet.model.quote;

import com.wellebex.quote.snapshot.ResultSet;

/**
 * The quotes of a list as a page keeps them (the bond page's block rankings): a sorted report's
 * rows, read by column name.
 */
public class QuoteRecord extends ResultSet {
	public QuoteRecord(byte[] body) {
		super(body);
	}
}
