package com.wellebex.sdk.protocol.model.packet.trade;

import com.wellebex.sdk.comm.packet.body.info.FundQuotePacket;
import com.wellebex.sdk.data.model.table.cell.builder.Cell;

import java.util.List;

/**
 * The fund list query (function 650 of system 109): a page ("start", "count") of funds, and
 * the bank type the list is shown for.
 */
public class QueryPacket extends FundQuotePacket {
	public static final String BANK_NAME = "bank_name";

	public QueryPacket() {
		super((byte[]) null);
		setSystemNo(QUOTE_SYSTEM);
	}

	public QueryPacket(byte[] body) {
		super(body);
	}

	public void setBankType(int value) {
		setField("bank_type", String.valueOf(value));
	}

	public void setCount(String value) {
		setField("count", value);
	}

	public void setStart(String value) {
		setField("start", value);
	}

	/** Adds the bank name column, one cell a row, for the given bank type. */
	public void addColumn(List<Cell> cells, int bankType) {
		int keep = getIndex();
		for (int r = 0; r < getRowCount() && r < cells.size(); r++) {
			setIndex(r);
			setField(BANK_NAME, cells.get(r).getText());
		}
		setIndex(keep);
		setBankType(bankType);
	}

	/** Puts a bank's name into the rows of that bank ("bank_no"). */
	public void putValue(String bankNo, String bankName) {
		int keep = getIndex();
		for (int r = 0; r < getRowCount(); r++) {
			setIndex(r);
			if (bankNo != null && bankNo.equals(getString("bank_no"))) {
				setField(BANK_NAME, bankName);
			}
		}
		setIndex(keep);
	}

	/** The reply's table, or null when it carried none. */
	public QueryPacket getDataSet() {
		return getDataset() == null ? null : this;
	}
}
