package com.wellebex.sdk.comm.protocol.packet.quote.level;

import com.wellebex.sdk.common.packet.business.quote.level.FiveLevelQuote;

/**
 * A quote reply read level by level: one row per stock with its prices (decimal columns) and the
 * stock in "code" and "code_type".
 */
public class LevelData extends FiveLevelQuote {
	public LevelData(byte[] body) {
		super(body);
	}

	/** A decimal column of the current row as a float; 0 when missing. */
	protected float getFloat(String name) {
		return (float) getDouble(name);
	}

	/** A price column in thousandths, the unit the price views divide by. */
	protected int getMilli(String name) {
		return (int) Math.round(getDouble(name) * 1000);
	}
}
