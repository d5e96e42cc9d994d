package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * One option of a risk test question, as the question reply gives it: its question (category and
 * name, numbered by serialNo), its id, text, score and code, and whether the question takes
 * several answers ("1").
 */
class RiskQuestionItem {
	final FundRiskQuestionActivity activity;
	String category;
	String categoryName;
	String optionId;
	String optionText;
	String score;
	String code;
	String multiSelect;
	String serialNo;

	RiskQuestionItem(FundRiskQuestionActivity activity) {
		this.activity = activity;
	}
}
