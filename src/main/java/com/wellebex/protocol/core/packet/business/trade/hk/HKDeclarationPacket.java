/*
 * A trade packet for function 9993 of system 103; setters pass the business, announcement, corp
 * behavior and declaration codes to putParam, and getRequestNo reads request_no back.
 */
package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 9993 of system 103.
 */
public class HKDeclarationPacket extends TradeRequest {
	public HKDeclarationPacket() {
		setSystemNo(103);
		setFunctionId(9993);
	}

	public HKDeclarationPacket(byte[] body) {
		super(body);
		setFunctionId(9993);
	}

	public String getRequestNo() {
		return getString("request_no");
	}

	/**
	 * Each setter uses its own key, here business_code.
	 */
	public void setBusinessCode(String value) {
		putParam("business_code", value);
	}

	public void setAnnouncementId(String value) {
		putParam("announcement_id", value);
	}

	public void setCorpBehaviorCode(String value) {
		putParam("corp_behavior_code", value);
	}

	public void setDeclarationCode(String value) {
		putParam("declaration_code", value);
	}
}
