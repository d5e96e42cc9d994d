package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;

/**
 * 泉银通 (1-21-11-13): the agency transfer between bank and repurchase is entered by signing the
 * repurchase agreement and abandoned through the reset button (the menu's rights dialog for this
 * entry is the abandon notice).
 */
public class BjhgAgencyTransferBusiness extends BjhgAgencyApplyBusiness {

	public BjhgAgencyTransferBusiness(WinnerTradeEntrustPage page) {
		super(page);
		getEntrustPage().setSubmitText("办理泉银通");
		getEntrustPage().setResetText("放弃泉银通");
	}
}
