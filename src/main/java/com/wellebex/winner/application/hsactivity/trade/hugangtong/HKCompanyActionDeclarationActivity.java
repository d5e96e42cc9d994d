package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHCompanyActionDeclarationActivity;

/** 沪港通公司行为申报 (menu 1-21-39-5): the company action declaration of exchange "G". */
public class HKCompanyActionDeclarationActivity extends SHCompanyActionDeclarationActivity {

	public HKCompanyActionDeclarationActivity() {
		exchangeType = "G";
	}
}
