/*
 * Lends a stock through a three-row LoanEntrustView, with the term rows' spinner filled with fixed
 * day counts. The base page asks getConfirmMessage for the prompt and then calls submitEntrust,
 * which sends code, amount and term through TradeRequests.entrustLending; replies come to
 * handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.Arrays;

/**
 * 转融通出借交易: lends a stock (code, amount) for a term in days, through
 * TradeRequests.entrustLending; the reply (7252) tells the order number.
 */
public class LoanActivity extends WinnerTradeEntrustPage {

	/**
	 * Compared against each packet's function id, so replies of other functions are left to the
	 * base page alone.
	 */
	static final int FUNCTION_ENTRUST = 7252;
	/**
	 * Term choices in days, shown in this order; the chosen text is sent as it stands.
	 */
	private static final String[] TERMS = { "3", "7", "14", "28", "182" };

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		// The type key is the spinner row of the form, so these terms become its choices.
		setSpinnerItems(TradeDateConstants.type, Arrays.asList(TERMS));
	}

	@Override
	protected TradeEntrustMainView createEntrustView() {
		return new LoanEntrustView(this, new String[] { "证券代码", "出借数量", "出借期限(天)" },
				TradeDateConstants.code, TradeDateConstants.amount, TradeDateConstants.type);
	}

	@Override
	protected String getConfirmMessage() {
		return "证券代码：" + getFieldText(TradeDateConstants.code) + "\n出借数量："
				+ getFieldText(TradeDateConstants.amount) + "\n出借期限：" + getFieldText(TradeDateConstants.type)
				+ "天\n确认出借？";
	}

	@Override
	protected void submitEntrust() {
		showProgressDialog();
		TradeRequests.entrustLending(getFieldText(TradeDateConstants.code), getFieldText(TradeDateConstants.amount),
				getFieldText(TradeDateConstants.type), tradeHandler);
	}

	@Override
	protected void handleResponse(Packet packet) {
		// The base page sees the packet first; only the order reply closes the progress dialog
		// here.
		super.handleResponse(packet);
		if (packet.getFunctionId() == FUNCTION_ENTRUST) {
			dismissProgressDialog();
			// A nonzero return code shows the server's error text; on success an absent entrust_no
			// shows as empty text, and the form is cleared for the next order.
			if (packet.getReturnCode() != 0) {
				StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
			} else {
				String entrustNo = new FieldParser(packet.getData()).getString("entrust_no");
				StringUtils.showMessage(this, "委托成功，委托编号：" + (entrustNo == null ? "" : entrustNo));
				clearForm();
			}
		}
	}
}
