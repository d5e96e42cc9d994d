package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHVoteDeclarationActivity;

/** 沪港通投票申报 (menu 1-21-39-4): the vote declaration of exchange "G". */
public class HKVoteDeclarationActivity extends SHVoteDeclarationActivity {

	public HKVoteDeclarationActivity() {
		exchangeType = "G";
	}
}
