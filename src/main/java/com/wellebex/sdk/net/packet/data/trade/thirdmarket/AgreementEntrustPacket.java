package com.wellebex.sdk.net.packet.data.trade.thirdmarket;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Agreement entrust packet (third market, IPO and orders): a trade packet, function 333 of system 103.
 */
public class AgreementEntrustPacket extends TradeRequest {
	public AgreementEntrustPacket() {
		super(103, 333);
	}

	public void setBizType(String value) {
		putParam("busin_type", value);
	}

	public void setConferNo(String value) {
		putParam("confer_no", value);
	}

	public void setSeatNo(String value) {
		putParam("seat_no", value);
	}
}
