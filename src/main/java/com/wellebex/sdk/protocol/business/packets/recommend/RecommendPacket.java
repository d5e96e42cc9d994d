/*
 * Carries two phone numbers, the user's and a recommender's, for function 51206 of system 103.
 * Each goes under its own parameter, and the body constructor forces the function.
 */
package com.wellebex.sdk.protocol.business.packets.recommend;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 51206 of system 103.
 */
public class RecommendPacket extends TradeRequest {
	public RecommendPacket() {
		setSystemNo(103);
		setFunctionId(51206);
	}

	public RecommendPacket(byte[] body) {
		super(body);
		setFunctionId(51206);
	}

	public void setRecommenderPhone(String value) {
		putParam("recommender_phone", value);
	}

	public void setUserPhone(String value) {
		putParam("user_phone", value);
	}
}
