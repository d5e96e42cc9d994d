package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionnaire;

/**
 * 风险评估答题 of pledge financing (menu 1-21-33-0-0): the app's risk questionnaire, opened from
 * the pledge financing menu.
 */
public class RZDXQuestionnaireActivity extends STAdequacyQuestionnaire {

	@Override
	public CharSequence getCustomeTitle() {
		return "风险评估答题";
	}
}
