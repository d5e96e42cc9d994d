package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.TradeRequests;

class ApplySubmitClickListener implements View.OnClickListener {
	final InitApplyActivity activity;


	ApplySubmitClickListener(InitApplyActivity applyActivity) {
		activity = applyActivity;
	}

	/**
	 * Sends the form text as typed, without client-side checks. The exchange type is the looked-up
	 * stock's market, and the account is null when nothing is selected.
	 */
	public void onClick(View v) {
		FieldParser ra=new FieldParser(103, 7770);

		ra.setField("exchange_type", activity.getMarketType());

		ra.setField("stock_account", activity.getStockAccount());
		ra.setField("stock_code", activity.codeEdit.getText().toString());

		ra.setField("entrust_amount", activity.entrustAmountEdit.getText().toString());

		ra.setField("entrust_balance", activity.entrustMoneyEdit.getText().toString());

		ra.setField("entrust_date", activity.initialDateEdit.getText().toString());
		ra.setField("date_back", activity.repurchaseDateEdit.getText().toString());
		ra.setField("fund_usage", activity.fundUseEdit.getText().toString());

		TradeRequests.sendRequestNoCheck(ra,
				activity.responseHandler);
	}
}
