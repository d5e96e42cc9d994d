package com.wellebex.protocol.comm.packet.data.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class TradeDataset extends TradeRequest {
	public TradeDataset() {
	}

	public TradeDataset(byte[] body) {
		super(body);
	}

	public short getCodeType() {
		return (short) getInt("code_type");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public String getStockCode() {
		return getString("stock_code");
	}
}
