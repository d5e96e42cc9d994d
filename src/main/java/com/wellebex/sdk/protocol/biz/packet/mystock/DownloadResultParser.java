package com.wellebex.sdk.protocol.biz.packet.mystock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class DownloadResultParser extends TradeRequest {
	public DownloadResultParser() {
	}

	public DownloadResultParser(byte[] body) {
		super(body);
	}

	public String getCode() {
		return getString("stock_code");
	}

	public String getMarket() {
		return getString("exchange_type");
	}
}
