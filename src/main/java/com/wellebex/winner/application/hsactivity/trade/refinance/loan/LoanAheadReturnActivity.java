/*
 * Recalls a lent stock early. createRequest's 9057 packet lists the lending contracts,
 * fillDefaults copies a contract's number and amount into the form, and the date row gets a
 * LoanAheadReturnDateListener while showDateDialog writes a picked date into a field as yyyyMMdd.
 * submitEntrust sends compact_id, entrust_amount and return_date as function 9053 of system 103,
 * and handleResponse reports only that function's reply.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.Calendar;

/**
 * 转融通出借提前索还: recalls a lending contract (its number in the code field, filled from the
 * first contract) before its end, on the date picked in the date field.
 */
public class LoanAheadReturnActivity extends WinnerTradeEntrustPage {

	/**
	 * Builds the recall request and picks its reply out of the packets handleResponse sees.
	 */
	static final int FUNCTION_AHEAD_RETURN = 9053;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		// The date row is a TextView that cannot be typed into, so the date is set only through a
		// tap.
		getFieldView(TradeDateConstants.date).setOnClickListener(new LoanAheadReturnDateListener(this));
	}

	@Override
	protected TradeEntrustMainView createEntrustView() {
		return new LoanEntrustView(this, new String[] { "合约编号", "索还数量", "索还日期" },
				TradeDateConstants.code, TradeDateConstants.amount, TradeDateConstants.date);
	}

	@Override
	protected FieldParser createRequest() {
		// Uses LoanContractBusiness's function id, so this screen lists the same contracts as the
		// lending contract query.
		return new FundListResponse(103, LoanContractBusiness.FUNCTION_ID);
	}

	@Override
	protected void fillDefaults(String name) {
		// The amount defaults to the contract's compact_amount, the whole contract, and can be
		// edited before submitting.
		setFieldText(TradeDateConstants.code, getQueryResult().getString("compact_id"));
		setFieldText(TradeDateConstants.amount, getQueryResult().getString("compact_amount"));
	}

	/** The date dialog for the field of the given key. */
	void showDateDialog(final TradeDateConstants key) {
		// Opens on today's date; the picker's 0-based month gets 1 added, so month 10 and day 3
		// end the text in 1103.
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				setFieldText(key, String.format("%04d%02d%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	@Override
	protected String getConfirmMessage() {
		return "合约编号：" + getFieldText(TradeDateConstants.code) + "\n索还数量："
				+ getFieldText(TradeDateConstants.amount) + "\n索还日期：" + getFieldText(TradeDateConstants.date)
				+ "\n确认提前索还？";
	}

	@Override
	protected void submitEntrust() {
		showProgressDialog();
		TradeQuery request = new TradeQuery(103, FUNCTION_AHEAD_RETURN);
		// Field texts go as they are: an empty amount or date is sent as empty text.
		request.putParam("compact_id", getFieldText(TradeDateConstants.code));
		request.putParam("entrust_amount", getFieldText(TradeDateConstants.amount));
		request.putParam("return_date", getFieldText(TradeDateConstants.date));
		TradeRequests.sendTradeRequest(request, tradeHandler, false);
	}

	@Override
	protected void handleResponse(Packet packet) {
		super.handleResponse(packet);
		if (packet.getFunctionId() == FUNCTION_AHEAD_RETURN) {
			dismissProgressDialog();
			if (packet.getReturnCode() != 0) {
				StringUtils.showMessage(this, "委托失败。" + packet.getErrorInfo());
			} else {
				// Success shows a fixed notice with no order number, and the fields are not
				// cleared, unlike LoanActivity.
				StringUtils.showMessage(this, "提前索还已提交");
			}
		}
	}
}
