/*
 * Handles a row's cancel button in LoanWithdrawActivity. It records the tapped row from the view's
 * tag as the selected position and points dataSet at that row. It then shows a confirm dialog
 * whose buttons come from the activity. The message includes the entrust number only when that
 * number is non-blank.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.app.AlertDialog;
import android.view.View;

class WithdrawButtonListener implements View.OnClickListener {

	final LoanWithdrawActivity activity;

	WithdrawButtonListener(LoanWithdrawActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
        // The tag must be an Integer. Another type throws ClassCastException, and a null tag
        // throws NullPointerException on unboxing.
        activity.selectedPosition = (Integer) v.getTag();
        // The index is set here so the confirm listener reads its fields from this same row.
        activity.dataSet.setIndex(activity.selectedPosition);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		String entrustNo = activity.dataSet.getFieldValue("entrust_no");
		String temp = entrustNo != null && entrustNo.trim().length() > 0 ? "是否撤单? 委托号：" + entrustNo : "是否撤单?";
		builder.setMessage(temp);
		builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
		builder.setNegativeButton("取消", activity.getNegativeButtonOnClickListener());
		builder.show();
	}
}
