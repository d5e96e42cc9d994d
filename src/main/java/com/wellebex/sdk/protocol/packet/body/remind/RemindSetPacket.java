/*
 * Builds a price reminder setting for function 818570 of system 103. Named setters store the
 * account, the stock, the market, the alarm switches, the prices and the push channel as text
 * parameters. setParameter covers any other key.
 */
package com.wellebex.sdk.protocol.packet.body.remind;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 818570 of system 103.
 */
public class RemindSetPacket extends TradeRequest {
	public RemindSetPacket() {
		setSystemNo(103);
		setFunctionId(818570);
	}

	public RemindSetPacket(byte[] body) {
		super(body);
		setFunctionId(818570);
	}

	public void setAccount(String value) {
		putParam("fund_account", value);
	}

	public void setDownAlarm(String value) {
		putParam("down_alarm", value);
	}

	public void setDownPrice(String value) {
		putParam("down_price", value);
	}

	public void setMarketType(String value) {
		putParam("exchange_type", value);
	}

	/**
	 * Takes any key, including ones the named setters use, so callers can send parameters this
	 * class has no setter for.
	 */
	public void setParameter(String key, String value) {
		putParam(key, value);
	}

	public void setPushChannel(String value) {
		putParam("push_channel", value);
	}

	public void setRiseAlarm(String value) {
		putParam("rise_alarm", value);
	}

	public void setRisePercent(String value) {
		putParam("rise_percent", value);
	}

	public void setStockName(String value) {
		putParam("stock_name", value);
	}

	public void setUpAlarm(String value) {
		putParam("up_alarm", value);
	}

	public void setUpPrice(String value) {
		putParam("up_price", value);
	}
}
