package com.wellebex.sdk.comm.packet.body.info;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A list of codes (228): one row per stock with its "code" and "code_type".
 */
public class CodeListPacket extends QuotePacket {
	public static final int FUNCTION_ID = 228;

	public CodeListPacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** Places the cursor before the first row. */
	public void moveToStart() {
		beforeFirst();
	}

	/** Moves to the next row; false when there is none. */
	public boolean moveToNextRow() {
		return nextRow();
	}

	public String getCode() {
		return getString("code");
	}

	public String getCodeType() {
		return getString("code_type");
	}
}
