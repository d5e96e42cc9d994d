/*
 * List screen of entrusts that can still be cancelled. requestData sends a TodayEntrustRequest
 * with query type "1", and a 9055 reply replaces dataSet and shows it. Each row button opens a
 * confirm dialog through WithdrawButtonListener, and WithdrawConfirmListener sends the cancel. A
 * 9052 reply removes the selected row locally, then queries again. selectedPosition is shared
 * state: the button listener writes it, and this class reads it when the cancel reply arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.packet.trade.refinance.TodayEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class LoanWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	private View.OnClickListener	withdrawClickListener;
	/**
	 * Index of the row being cancelled. WithdrawButtonListener sets it before the dialog opens,
	 * and the 9052 branch deletes that row.
	 */
	int	selectedPosition;

	@SuppressWarnings("unchecked")
	@Override
	protected void handleResponseData(byte[] data, int funciton) {
		switch (funciton) {
			// 请求返回
			case 9055:
				dataSet = new FundListResponse(data);
				showResponse(dataSet);
				break;
			case 9052:
				showToast("撤单委托提交成功！");
				// The row is removed locally so the list changes at once, and requestData then
				// re-sends the query to refresh it.
				dataSet.deleteRow(this.selectedPosition);
				showResponse(dataSet);
				requestData();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDataReceived(byte[] data, int funciton) {
		// Every received packet goes through the same switch, and function ids it does not list
		// are ignored.
		handleResponseData(data, funciton);
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new WithdrawCancelListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.functionId = 401;
		emptyMessage = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		// functionId and emptyMessage are set before the base setup runs, menuCode and
		// showButton only after it.
		super.onWellebexCreate(savedInstanceState);
		menuCode = "1-21-22-1-4";
		showButton = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public String getButtonText() {
		return "撤单";
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		TodayEntrustRequest todayEntrust = new TodayEntrustRequest();
		todayEntrust.setQueryType("1");
		TradeRequests.sendRequestChecked(todayEntrust, queryHandler, true);
		return true;
	}

	@Override
	public View.OnClickListener getButtonClickListener() {
		// Built lazily on first request and then reused, so every row button shares one listener
		// instance.
		if (withdrawClickListener == null) {
			withdrawClickListener = new WithdrawButtonListener(this);
		}
		return withdrawClickListener;
	}
}
