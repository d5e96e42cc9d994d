/*
 * Holds one corporate-behavior choice, pairing its shown label with the stock account and business
 * code that ConfirmDeclarationListener puts into the request.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

class CorpBehaviorItem {
	final SHCompanyActionDeclarationActivity activity;
	String label;
	String account;
	String code;

	public CorpBehaviorItem(
			SHCompanyActionDeclarationActivity activity,
			String label, String account, String code) {
		this.activity = activity;
		this.label = label;
		this.account = account;
		this.code = code;
	}
}
