/*
 * Unsigns the pledge financing agreement once the cancel dialog is confirmed. It walks the current
 * user's stock account map and sends an AgreementItemRequest for each non-null account, with the
 * replies going to the handler of the RZDXAgreementSignBusiness passed in.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.sdk.core.packet.biz.trade.agreement.AgreementItemRequest;
import com.wellebex.winner.application.base.AppManager;
import com.wellebex.winner.network.TradeRequests;

import java.util.List;
import java.util.Map;

/**
 * Cancelling the agreement confirmed: the "093" agreement is unsigned (sign flag "0") for each
 * stock account of the user, one request an account.
 */
class RZDXAgreementCancelListener implements DialogInterface.OnClickListener {

	final RZDXAgreementSignBusiness business;

	RZDXAgreementCancelListener(RZDXAgreementSignBusiness business) {
		this.business = business;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Map keys are used as the exchange type and each value must be a List of accounts; the
		// account is sent as its toString text.
		Map<?, ?> accounts = AppManager.getInstance().getTradeManager().getCurrentUser().getStockAccountMap();
		for (Map.Entry<?, ?> entry : accounts.entrySet()) {
			for (Object account : (List<?>) entry.getValue()) {
				// Null entries are skipped, so no request goes out without an account.
				if (account == null) {
					continue;
				}
				AgreementItemRequest request = new AgreementItemRequest();
				request.setAgreementType("093");
				request.setSignFlag("0");
				request.setStockAccount(account.toString());
				request.setExchangeType(String.valueOf(entry.getKey()));
				// Each account gets its own request, so two exchanges with one account each send
				// two requests, all without the check path.
				TradeRequests.sendRequestNoCheck(request, business.getHandler());
			}
		}
	}
}
