package com.wellebex.winner.application.hsactivity.trade.shengangtong;

/**
 * One spinner entry: label, account and business code. ConfirmDeclarationListener reads the
 * account and code.
 */
class CorpBehaviorItem {
	final SHCompanyActionDeclarationActivity activity;
	String label;
	String account;
	String code;

	public CorpBehaviorItem(
			SHCompanyActionDeclarationActivity paramSHCompanyActionDeclarationActivity,
			String paramString1, String paramString2, String paramString3) {
		this.activity = paramSHCompanyActionDeclarationActivity;
		this.label = paramString1;
		this.account = paramString2;
		this.code = paramString3;
	}
}
