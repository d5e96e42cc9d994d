/*
 * On the positive button of the first sign dialog, builds a second confirmation showing the fund
 * code and name with the session's risk level name. Its "是" button goes to the activity's
 * dialogClickListener and its "否" button to the activity's positive-button listener. Other buttons
 * do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.navigation.StringUtils;

class SignConfirmDialogListener implements DialogInterface.OnClickListener {
	final FundEtcContractSignActivity activity;
	
	SignConfirmDialogListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// Reads from whatever row the dataset cursor was last set to, so the row must be
			// selected before this dialog is answered.
			String fundcode = activity.tradeDataset.getInfoByKey("fund_code");
			String fundname = activity.tradeDataset.getInfoByKey("fund_name");
			String risk = StringUtils.getRiskLevelName(activity.getWinnerApplication().getTradeCenter().getCurrentSession().getRiskLevel());
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage("基金代码:" + fundcode + "\n基金名称：" + fundname + "\n客户风险等级：" + risk);
			builder.setPositiveButton("是", activity.dialogClickListener);
			builder.setNegativeButton("否", activity.getPositiveButtonOnClickListener());
			builder.show();
		}
	}
	
}
