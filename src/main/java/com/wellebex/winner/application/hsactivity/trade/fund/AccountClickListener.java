/*
 * Reads the clicked row's index from the tag's DataSetTableView, stores it in
 * activity.pendingPosition and moves the shared fundList cursor there. It then reads the company
 * code and name and shows a confirmation, kept in activity.dialog. On OK it shows a progress
 * dialog and sends 7418 with fund_company to activity.callback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.network.TradeRequests;

/**
 * A company row's "开户" button: the row (the row view is the button's tag) is kept as pending and,
 * once confirmed, an account is opened at its company (7418).
 */
class AccountClickListener implements View.OnClickListener {
	final FundMoreAccountActivity activity;

	AccountClickListener(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pendingPosition = ((DataSetTableView) v.getTag()).getIndex();
		// Must come before the getString calls, which read the cursor's current row.
		activity.fundList.setIndex(activity.pendingPosition);
		// Read once at click time, so later moves of the shared cursor do not change the company
		// sent on OK.
		final String company = activity.fundList.getString("fund_company");
		String name = activity.fundList.getString("company_name");
		// A null or empty name falls back to the company code in the message.
		activity.dialog = new AlertDialog.Builder(activity).setTitle("开户")
				.setMessage("确定在" + (name == null || name.length() == 0 ? company : name) + "开立基金账户？")
				.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(android.content.DialogInterface dialog, int which) {
						activity.showProgressDialog();
						TradePacket request = new TradePacket(103, 7418);
						request.putParam("fund_company", company);
						TradeRequests.sendTradeRequest(request, activity.callback, false);
					}
				}).setNegativeButton("取消", null).show();
	}
}
