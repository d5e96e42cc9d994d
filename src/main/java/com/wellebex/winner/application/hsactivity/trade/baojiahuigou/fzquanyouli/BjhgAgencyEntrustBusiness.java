package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;

/**
 * 泉购通 (1-21-11-12): the agency buying of quote repurchase is entered by signing the repurchase
 * agreement for the client's accounts (the agency rules were agreed to before the page opened),
 * and left through the reset button.
 */
public class BjhgAgencyEntrustBusiness extends BjhgAgencyApplyBusiness {

	public BjhgAgencyEntrustBusiness(WinnerTradeEntrustPage page) {
		super(page);
		getEntrustPage().setSubmitText("办理泉购通");
		getEntrustPage().setResetText("取消泉购通");
	}
}
