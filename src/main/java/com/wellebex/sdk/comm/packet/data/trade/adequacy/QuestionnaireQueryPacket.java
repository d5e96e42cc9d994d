/*
 * Wraps a 28339 body of bytes and adds no accessors of its own, so its fields are read through
 * inherited TradePacket methods.
 */
package com.wellebex.sdk.comm.packet.data.trade.adequacy;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Adequacy questionnaire query (28339).
 */
public class QuestionnaireQueryPacket extends TradePacket {
	public static final int FUNCTION_ID = 28339;

	public QuestionnaireQueryPacket(byte[] body) {
		super(body);
	}
}
