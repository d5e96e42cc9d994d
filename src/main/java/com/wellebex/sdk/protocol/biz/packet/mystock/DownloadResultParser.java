/*
 * Holds function 227 of system 103 in one of two ways: as a new request, or as a body parsed by
 * the base class whose rows give stock_code and exchange_type as text.
 */
package com.wellebex.sdk.protocol.biz.packet.mystock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 227 of system 103.
 */
public class DownloadResultParser extends TradeRequest {
	public DownloadResultParser() {
		setSystemNo(103);
		setFunctionId(227);
	}

	/**
	 * The system number comes from whatever the base class makes of the body; only the function is
	 * forced here.
	 */
	public DownloadResultParser(byte[] body) {
		super(body);
		setFunctionId(227);
	}

	public String getCode() {
		return getString("stock_code");
	}

	public String getMarket() {
		return getString("exchange_type");
	}
}
