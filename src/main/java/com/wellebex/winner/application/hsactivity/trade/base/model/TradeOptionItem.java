package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * One option of a questionnaire question: the question's number and type (0 single, 1 multiple
 * choice), the option's number and the value an answer sends.
 */
public class TradeOptionItem {

	private final String questionNo;
	private final String questionType;
	private final String optionNo;
	private final String optionValue;

	public TradeOptionItem(String questionNo, String questionType, String optionNo, String optionValue) {
		this.questionNo = questionNo;
		this.questionType = questionType;
		this.optionNo = optionNo;
		this.optionValue = optionValue;
	}

	public String getQuestionNo() {
		return questionNo;
	}

	public String getQuestionType() {
		return questionType;
	}

	public String getOptionNo() {
		return optionNo;
	}

	public String getOptionValue() {
		return optionValue;
	}
}
