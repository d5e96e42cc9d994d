package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXAgreementSignBusiness;

/**
 * 报价回购协议签署 (1-21-23-12): the quote repurchase agreement (093) is signed for each of the
 * client's accounts that has not signed it, and cancelled through the reset button, as the pledge
 * financing screen signs the same agreement.
 */
public class SZBjhgAgreementSignBusiness extends RZDXAgreementSignBusiness {

	public SZBjhgAgreementSignBusiness(WinnerTradeEntrustPage page) {
		super(page);
	}
}
