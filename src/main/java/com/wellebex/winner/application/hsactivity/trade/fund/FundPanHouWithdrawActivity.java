/*
 * Shows the fund orders that can still be withdrawn (query function 7630) and reports each
 * withdrawal outcome in a dialog. Creation configures the list, marks a query as pending and turns
 * on auto refresh. The next onResume sends that query once. Clicks go through one lazily built
 * WithdrawClickListener, dialog buttons through CancelListener and ConfirmListener, and replies
 * for 7404 and 7607 arrive in handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class FundPanHouWithdrawActivity extends
		TradeListActivity<SixInfoButtonViewBsName> {

	private View.OnClickListener onClickListener;
	int statusCode;
	/**
	 * Static, so the pending flag is shared by every instance of this activity rather than held
	 * per screen.
	 */
	protected static boolean queryPending;

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new CancelListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new ConfirmListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_withdraw_activity);
		this.emptyMessage = "没有可撤单！";
		// Assigned before the superclass create, so anything that reads it during that call
		// already sees 7630.
		super.queryFunctionId = 7630;
		super.onWellebexCreate(savedInstanceState);
		queryPending = true;
		autoRefresh = true;
		menuId = "1-21-5-5";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the first resume after a create queries; later resumes skip it because the flag is
		// cleared here.
		if (queryPending) {
			sendQueryRequest();
			queryPending = false;
		}

	}

	@Override
	protected void handleResponse(byte[] data, int requestFuncId) {
		switch (requestFuncId) {
		case 7404:
		case 7607: {
			com.wellebex.sdk.packet.trade.model.business.fund.WithdrawResponse withdrawResponse = new com.wellebex.sdk.packet.trade.model.business.fund.WithdrawResponse(
					data);

			// Success means a non-null result and a non-zero status. The success text gets any
			// non-empty server message appended, and its button uses CloseResultListener. The
			// other branch shows only the server message with a plain confirm button.
			if (withdrawResponse.getResult() != null
					&& withdrawResponse.getStatus() != 0) {
				String withdrawResult = "基金撤单成功！";
				if ((withdrawResponse.getMessage() != null)
						&& (!withdrawResponse.getMessage().equals(""))) {
					withdrawResult = (withdrawResult + withdrawResponse.getMessage());
				}
				new AlertDialog.Builder(
						FundPanHouWithdrawActivity.this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(withdrawResult)
						.setTitle("撤单结果")
						.setPositiveButton("关闭",
								new CloseResultListener(
										FundPanHouWithdrawActivity.this))
						.show();
			} else {
				new AlertDialog.Builder(
						FundPanHouWithdrawActivity.this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(withdrawResponse.getMessage())
						.setTitle("撤单结果").setPositiveButton("确认", null)
						.show();
			}
			break;
		}
		}
	}

	@Override
	public View.OnClickListener getOnClickListener() {
		// Built on first request and reused, so every caller gets the same listener instance.
		if (onClickListener == null) {
			onClickListener = new WithdrawClickListener(this);
		}
		return onClickListener;
	}

	@Override
	public String getWithdrawTitle() {
		return "撤单";
	}

	/**
	 * Shows progress before sending the action-flag query, routes the reply to the inherited
	 * callback, and always returns true.
	 */
	@Override
	protected boolean sendQueryRequest() {
		showProgressDialog();
		TradeRequests.sendActionFlagQuery(callback, true);
		return true;
	}

}
