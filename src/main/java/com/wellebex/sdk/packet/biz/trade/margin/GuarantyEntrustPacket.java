/*
 * Builds a margin-trading entrust request of system 112, function 724, where each setter stores
 * one text parameter under the counter's field name. A caller fills in the order fields and the
 * counterpart's account, branch, seat, stock account and password before sending it.
 */
package com.wellebex.sdk.packet.biz.trade.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Guaranty entrust packet (margin trading): a trade packet, function 724 of system 112.
 */
public class GuarantyEntrustPacket extends TradeRequest {
	public GuarantyEntrustPacket() {
		super(112, 724);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setContractNo(String value) {
		putParam("contract_no", value);
	}

	public void setCounterpartAccount(String value) {
		putParam("counterpart_account", value);
	}

	public void setCounterpartBranchNo(String value) {
		putParam("counterpart_branch_no", value);
	}

	public void setCounterpartPassword(String value) {
		putParam("counterpart_password", value);
	}

	public void setCounterpartSeatNo(String value) {
		putParam("counterpart_seat_no", value);
	}

	public void setCounterpartStockAccount(String value) {
		putParam("counterpart_stock_account", value);
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	/**
	 * The market goes out under exchange_type; no field is named market.
	 */
	public void setMarket(String value) {
		putParam("exchange_type", value);
	}

	public void setOpStation(String value) {
		putParam("op_station", value);
	}

	public void setSeatNo(String value) {
		putParam("seat_no", value);
	}

	/** The stock's code type, as the counter names it. */
	public void setTypeCode(int value) {
		// The int is sent as its decimal text, so 1 becomes "1".
		putParam("type_code", String.valueOf(value));
	}
}
