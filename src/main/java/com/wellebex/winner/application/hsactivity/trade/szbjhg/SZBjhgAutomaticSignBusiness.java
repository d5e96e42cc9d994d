package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;

/**
 * 余额自动委托开关 (1-21-23-13): the balance's automatic repurchase is switched on by signing the
 * repurchase agreement and off by cancelling it.
 */
public class SZBjhgAutomaticSignBusiness extends SZBjhgAgreementSignBusiness {

	public SZBjhgAutomaticSignBusiness(WinnerTradeEntrustPage page) {
		super(page);
		getEntrustPage().setSubmitText("开通");
		getEntrustPage().setResetText("关闭");
	}
}
