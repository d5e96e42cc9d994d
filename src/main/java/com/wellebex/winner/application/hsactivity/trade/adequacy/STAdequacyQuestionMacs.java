package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Bundle;

/**
 * The risk tolerance questionnaire when the broker gives no question setting: the counter's own
 * paper (type 7, sent with paper_type 1 and the test number).
 */
public class STAdequacyQuestionMacs extends STAdequacyQuestionnaire {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		questionnaireType = 7;
		super.onWellebexCreate(savedInstanceState);
	}
}
