package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.RZDXAgreementSignBusiness;

/**
 * 报价回购业务申请 (1-21-11-15): applying for the quote repurchase business signs its agreement
 * (093) for each of the client's accounts that has not signed it; the reset button cancels it.
 * The menu shows the business description (RightsDialog.openInfo) first.
 */
public class BjhgAgencyApplyBusiness extends RZDXAgreementSignBusiness {

	public BjhgAgencyApplyBusiness(WinnerTradeEntrustPage page) {
		super(page);
	}
}
