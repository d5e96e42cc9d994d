package com.wellebex.sdk.net.packet.data.trade.thirdmarket;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Agreement quote packet (third market, IPO and orders): a reply read by row, function 393 of system 103.
 */
public class AgreementQuotePacket extends TradeRequest {
	public AgreementQuotePacket(byte[] body) {
		super(body);
		setFunctionId(393);
	}

	public String getAgreementNo() {
		return getString("confer_no");
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}


}
