/*
 * Confirmation-dialog listener for a fund order item. On the positive button it reads the order's
 * fields from the activity's detailData, checks two of them, and sends a fund withdraw request.
 * The reply goes to the activity's handler; any other button does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

class FundItemCancelListener implements DialogInterface.OnClickListener {

    final FundItemActivity activity;

    FundItemCancelListener(FundItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE: {
            String fundCode = activity.detailData.getString("fund_code");
            String code = activity.detailData.getString("entrust_no");
            String amount = activity.detailData.getString("amount");
            String fundCompany = activity.detailData.getString("fund_company");
            // The entrust number is checked before the fund code, so when both are blank only the
            // entrust-number toast appears. The amount and fund_company values are passed on as
            // read.
            if (code == null || code.trim().equals("")) {
                activity.showToast("委托编号为空！");
                return;
            }
            if (fundCode == null || fundCode.trim().equals("")) {
                activity.showToast("基金代码为空！");
                return;
            }

            // The progress dialog is shown only after both checks pass, so a failed check leaves
            // no dialog open.
            activity.showProgressDialog();
            TradeRequests.sendFundWithdraw(fundCompany, code, fundCode, amount, activity.handler);
            break;
        }

        default:
            break;
        }
    }
}
