package com.wellebex.sdk.comm.packet.model.quote;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The quote of one stock as a list keeps it, read by column name.
 */
public class QuoteRecord extends FieldParser {
	public QuoteRecord(byte[] body) {
		super(body);
	}
}
