/*
 * Drives the bank product redemption form. A code of at least six characters sends two queries.
 * Replies fill the name, date, yield, TA number and redeemable shares, and a 10313 reply toasts
 * the entrust number and clears the form. Submission sends the code, TA number, allot number and
 * amount held by the page, so the TA number is null until the lookup reply has arrived.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.text.TextUtils;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.bank.AvailableSharesResponse;
import com.wellebex.sdk.comm.packet.base.trade.bank.EntrustResultResponse;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class BankRedeem extends EntrustBusiness
		implements EntrustCallback {

	public BankRedeem(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public boolean checkEtcContract() {
		// Answers false, where the subscription form answers true.
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getConfirmMessage(
				new TradeDateConstants[] { TradeDateConstants.code,
						TradeDateConstants.name, TradeDateConstants.date,
						TradeDateConstants.yield, TradeDateConstants.amount });
	}

	@Override
	public String getListParam() {
		return "";
	}


	@Override
	public void handleEvent(Packet packet) {
		if (packet.getFunctionId() == 10300) {
			FundListResponse fund = new FundListResponse(packet.getMessageBody());
			// Fields are filled only when the lookup returns exactly one row; zero or several rows
			// leave the earlier values, including the TA number that was cleared.
			if (fund.getRowCount() == 1) {
				getEntrustPage().setValue(TradeDateConstants.name, fund.getProdName());
				getEntrustPage().setValue(TradeDateConstants.date,
						fund.getProdDate());
				getEntrustPage().setValue(TradeDateConstants.yield,
						fund.getProdYield());
				getEntrustPage().setValue(TradeDateConstants.prodta_no,
						fund.getProdtaNo());
			}
		} else if (10351 == packet.getFunctionId()) {
			AvailableSharesResponse availableShareResponse = new AvailableSharesResponse(
					packet.getMessageBody());
			String availableShare = availableShareResponse.getAvailableShares();
			// TextUtils.isEmpty also catches null, so a missing or empty share count is shown as
			// "0" instead of blank.
			if (TextUtils.isEmpty(availableShare)) {
				availableShare = "0";
			}
			getEntrustPage()
					.setValue(TradeDateConstants.available_shares, availableShare);// 可用份额

		} else if (10313 == packet.getFunctionId()) {
			EntrustResultResponse response = new EntrustResultResponse(
					packet.getMessageBody());
			// The reply carries the new entrust number; it is toasted before the inputs are
			// cleared for the next order.
			String message = "委托成功，委托号：" + response.getEntrustNo();

			StringUtils.showToast(getContext(), message);
			getEntrustPage().clearInputs();

		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView ret =new FundOTCEntrustView(getContext());
		// Relabels the shared OTC view for redemption: the available-shares and amount fields get
		// redemption wording.
		ret.setLabel(TradeDateConstants.available_shares, R.string.available_share);//可赎份额
		ret.setLabel(TradeDateConstants.amount, R.string.redeem_amount);//赎回数量
		return ret;
	}

	@Override
	public void onEntrustViewAction(TradeStateEnum action) {
		switch (action) {
		case QUERY_CODE:
			String code = getEntrustPage().getValue(TradeDateConstants.code);
			// Codes shorter than six characters send nothing: "12345" is ignored, while "123456"
			// or anything longer sends both queries.
			if (null!=code&&!(code.length()<6)) {
				TradeRequests.createOtherRequest(code, getHandler(), false);
				TradeRequests.sendInterestRequest(code, getHandler());
				// Drops the previous product's TA number, so a submit made before the new one-row
				// reply cannot pair the new code with the old number.
				getEntrustPage().setValue(TradeDateConstants.prodta_no , null);
			}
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
		// Sends whatever values the page holds; no check for an empty code or amount happens here.
		TradeRequests.sendBondCodeRequest(
				getEntrustPage().getValue(TradeDateConstants.code),
				getEntrustPage().getValue(TradeDateConstants.prodta_no),
				getEntrustPage().getValue(TradeDateConstants.allot_no),
				getEntrustPage().getValue(TradeDateConstants.amount),
				getHandler());
	}

}
