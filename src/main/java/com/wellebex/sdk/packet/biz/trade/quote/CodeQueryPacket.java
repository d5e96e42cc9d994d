package com.wellebex.sdk.packet.biz.trade.quote;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Code query packet (margin trading): a reply read by row, function 730 of system 112.
 */
public class CodeQueryPacket extends TradeRequest {
	public CodeQueryPacket(byte[] body) {
		super(body);
		setFunctionId(730);
	}

	public String getCode() {
		return getString("stock_code");
	}

	public int getCodeType() {
		return getInt("code_type");
	}

	public String getMarket() {
		return getString("exchange_type");
	}

	public String getName() {
		return getString("stock_name");
	}

	public String getTypeCode() {
		return getString("type_code");
	}
}
