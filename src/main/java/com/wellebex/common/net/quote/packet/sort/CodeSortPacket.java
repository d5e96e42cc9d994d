package com.wellebex.common.net.quote.packet.sort;

import java.util.List;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 5017 of system 109.
 */
public class CodeSortPacket extends QuotePacket {
	public CodeSortPacket() {
		setSystemNo(109);
		setFunctionId(5017);
	}

	public CodeSortPacket(byte[] body) {
		super(body);
		setFunctionId(5017);
	}

	public void setAccountId(long value) {
		setField("account_id", String.valueOf(value));
	}

	/** The code types to sort, as a board keeps them: joined by ','. */
	public void setCodes(String value) {
		setField("code_types", value);
	}

	/** The code types to sort, joined by ','. */
	public void setCodes(List<Short> value) {
		StringBuilder sb = new StringBuilder();
		if (value != null) {
			for (Short s : value) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(s);
			}
		}
		setField("code_types", sb.toString());
	}

	/** Extra request bytes, as numbers joined by ','. */
	public void setExtraParams(byte[] value) {
		StringBuilder sb = new StringBuilder();
		if (value != null) {
			for (byte b : value) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(b);
			}
		}
		setField("extra", sb.toString());
	}

	public void setMarketId(int value) {
		setField("market_id", String.valueOf(value));
	}

	public void setPushType(byte value) {
		setField("push_type", String.valueOf(value));
	}

	public void setSortColumn(short value) {
		setField("sort_column", String.valueOf(value));
	}

	public void setSortMode(byte value) {
		setField("sort_mode", String.valueOf(value));
	}

	public void setSortOrder(short value) {
		setField("sort_order", String.valueOf(value));
	}
}
