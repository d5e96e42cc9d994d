package com.wellebex.sdk.model;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The reply to a stock code lookup (function 217 of system 103, StockCodeQuery): the stock's code, name and
 * code type ("code_type", else from its exchange: 1 Shanghai 0x1100, 2 Shenzhen 0x1200).
 */
public class StockCodeInfo extends TradeRequest {
	public static final int FUNCTION_ID = 217;

	public StockCodeInfo(Packet packet) {
		super(packet.getBody());
		setFunctionId(FUNCTION_ID);
	}

	public String getCode() {
		return getString("stock_code");
	}

	public String getName() {
		return getString("stock_name");
	}

	public int getCodeType() {
		if (hasColumn("code_type")) {
			return getInt("code_type");
		}
		String exchange = getString("exchange_type");
		if ("1".equals(exchange)) {
			return 0x1100;
		}
		if ("2".equals(exchange)) {
			return 0x1200;
		}
		return 0;
	}
}
