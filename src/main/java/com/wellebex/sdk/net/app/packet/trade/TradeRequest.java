package com.wellebex.sdk.net.app.packet.trade;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Base of the app's trade packets: a request carries its params in the table's first row under
 * the names the counter uses (stock_code, exchange_type, entrust_amount, ...); a reply made from a
 * body is read row by row.
 */
public class TradeRequest extends TradePacket {
	public TradeRequest() {
	}

	public TradeRequest(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public TradeRequest(byte[] body) {
		super(body);
	}

	public void addParam(String key, String value) {
		putParam(key, value);
	}

	public void setExchangeType(String value) {
		putParam("exchange_type", value);
	}

	public void setStockCode(String value) {
		putParam("stock_code", value);
	}

	public void setStockAccount(String value) {
		putParam("stock_account", value);
	}

	public void setEntrustBs(String value) {
		putParam("entrust_bs", value);
	}

	public void setEntrustProp(String value) {
		putParam("entrust_prop", value);
	}

	public void setEntrustPrice(String value) {
		putParam("entrust_price", value);
	}

	public void setEntrustAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setFundAccount(String value) {
		putParam("fund_account", value);
	}

	public void setPassword(String value) {
		putParam("password", value);
	}

	public void setSessionNo(String value) {
		putParam("SessionNo", value);
	}

	public void setClientId(String value) {
		putParam("client_id", value);
	}

	public void setBranchNo(String value) {
		putParam("branch_no", value);
	}

	/** The reply's table, or null when it carried none. */
	public FieldParser getDataSet() {
		return getDataset();
	}
}
