/*
 * Builds a query under system 103 from three text parameters, and wraps a parsed reply whose
 * period and ratio are read from the current row.
 */
package com.wellebex.sdk.comm.api.packet.trade.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Pledge financing period query (7785): periods and ratios.
 */
public class PeriodQueryPacket extends TradePacket {
	public static final int FUNCTION_ID = 7785;

	public PeriodQueryPacket() {
		super(103, FUNCTION_ID);
	}

	public PeriodQueryPacket(byte[] body) {
		super(body);
	}

	public void setBusinessType(String businessType) {
		putParam("business_type", businessType);
	}

	public void setQueryType(String queryType) {
		putParam("query_type", queryType);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	/**
	 * Both getters return the column's text unparsed, so a caller that needs a number converts the
	 * ratio itself.
	 */
	public String getPeriod() {
		return getString("period");
	}

	public String getRatio() {
		return getString("ratio");
	}
}
