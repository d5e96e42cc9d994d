/*
 * Sends questionnaire answers as one "answers" string on a 28340 request. A packet built from a
 * body of bytes reads the assessment result, score and corporate risk level, all as strings, so a
 * numeric score stays text for the caller to parse.
 */
package com.wellebex.sdk.comm.packet.data.trade.adequacy;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Adequacy questionnaire answer submit (28340); the reply carries the assessment.
 */
public class AnswerSubmitPacket extends TradePacket {
	public static final int FUNCTION_ID = 28340;

	public AnswerSubmitPacket() {
		super(103, FUNCTION_ID);
	}

	public AnswerSubmitPacket(byte[] body) {
		super(body);
	}

	public void setAnswers(String answers) {
		putParam("answers", answers);
	}

	public String getAssessmentResult() {
		return getString("assessment_result");
	}

	public String getScore() {
		return getString("score");
	}

	public String getCorpRiskLevel() {
		return getString("corp_risk_level");
	}
}
