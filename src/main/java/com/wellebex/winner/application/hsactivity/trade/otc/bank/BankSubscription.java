/*
 * Drives the bank product subscription form. A code of six or more characters sends a product
 * lookup. Its one-row reply fills the name, date, yield, purchase amount, risk level, electronic
 * contract flag and content, and TA number. A separate action fetches the available funds, and a
 * 10311 reply toasts the entrust number and clears the inputs. The code can arrive prefilled from
 * the launching intent. Submission sends the code, the TA number and the entered amount.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.content.Intent;
import android.text.Selection;
import android.widget.EditText;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.bank.EntrustSubmitResponse;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.packet.base.trade.funds.AvailableFundsResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

public class BankSubscription extends EntrustBusiness
		implements EntrustCallback {
	public BankSubscription(WinnerTradeEntrustPage win) {
		super(win);
	}

	@Override
	public boolean checkEtcContract() {
		// Answers true, unlike the redemption form.
		return true;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage()
				.getConfirmMessage(new TradeDateConstants[] { TradeDateConstants.code,
						TradeDateConstants.name, TradeDateConstants.date,
						TradeDateConstants.yield,
						TradeDateConstants.mAmountLabel });

	}

	@Override
	public String getListParam() {
		return "";
	}

	@Override
	public void handleEvent(Packet packet) {
		if (packet.getFunctionId() == 10300) {
			FundListResponse fund = new FundListResponse(packet.getMessageBody());
			if (fund.getRowCount() == 1) {
				getEntrustPage()
						.setValue(TradeDateConstants.name, fund.getProdName());
				getEntrustPage().setValue(TradeDateConstants.date,
						fund.getProdDate());
				// Unlike redemption, the yield passes through StringUtils.formatDecimal with 3
				// before it is shown.
				getEntrustPage().setValue(
						TradeDateConstants.yield,
						StringUtils.formatDecimal(
								fund.getProdYield(), 3));
				getEntrustPage()
						.setValue(TradeDateConstants.purchaseamountlable,
								fund.getPurchaseAmount());
				getEntrustPage().setValue(
						TradeDateConstants.prodrisk_level,
						fund.getProdRiskLevel());
				getEntrustPage().setValue(
						TradeDateConstants.econtract_flag,
						fund.getEcontractFlag());
				getEntrustPage().setValue(
						TradeDateConstants.econtract_content,
						fund.getEcontractContent());
				getEntrustPage().setValue(TradeDateConstants.prodta_no,
						fund.getProdtaNo());
			}
		} else if (packet.getFunctionId() == 405) {
			AvailableFundsResponse fund = new AvailableFundsResponse(
					packet.getMessageBody());
			// An empty reply leaves the funds already shown untouched rather than blanking them.
			if (fund.getRowCount() > 0) {
				getEntrustPage().setValue(TradeDateConstants.available_funds, fund.getAvailableFunds());
			}

		} else if (10311 == packet.getFunctionId()) {
			EntrustSubmitResponse response = new EntrustSubmitResponse(
					packet.getMessageBody());
			String message = "委托成功，委托号：" + response.getEntrustNo();

			StringUtils.showToast(getContext(), message);
			getEntrustPage().clearInputs();

		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView ret = new FundOTCEntrustView(
				getContext());
		// The code may come from the "finance_code" extra of the launching intent; with no intent
		// nothing is prefilled.
		Intent intent = getEntrustPage().getIntent();
		if (intent != null) {
			String code = intent.getStringExtra("finance_code");
			ret.getInputView(TradeDateConstants.code).setText(code);
			// Moves the cursor to the end of the prefilled code; the null check keeps length()
			// from being called on a missing extra.
			if (null != code)
				Selection.setSelection(
						((EditText) ret
								.getInputView(TradeDateConstants.code)).getText(),
						code.length());
		}
		return ret;
	}

	@Override
	public void onEntrustViewAction(TradeStateEnum action) {
		switch (action) {
		case QUERY_CODE:
			String code = getEntrustPage().getValue(TradeDateConstants.code);
			// Same six-character minimum as redemption: "12345" sends nothing, while "123456"
			// sends the lookup.
			if (null != code && !(code.length() < 6)) {
				TradeRequests.createOtherRequest(code, getHandler(),
						false);
				// Drops the old TA number until the new lookup reply sets it, so a quick submit
				// cannot reuse the previous product's number.
				getEntrustPage().setValue(TradeDateConstants.prodta_no, null);
			}
			break;
		case QUERY_AVAILABLE_FUNDS:
			// Funds are fetched only on this separate action, not as part of the code lookup.
			TradeRequests.sendProfileRequest("0", getHandler());
			break;
		default:
			break;
		}
	}

	@Override
	public FieldParser onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {
		// Subscription sends the amount stored under mAmountLabel and no allot number, unlike
		// redemption; no validation of empty values happens before sending.
		TradeRequests.sendBondQuery(
				getEntrustPage().getValue(TradeDateConstants.code),
				getEntrustPage().getValue(TradeDateConstants.prodta_no),
				getEntrustPage().getValue(TradeDateConstants.mAmountLabel),

				getHandler());

	}

}
