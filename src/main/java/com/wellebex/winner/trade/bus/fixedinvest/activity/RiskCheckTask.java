/*
 * Acts on a risk-check reply for the setting activity. A match flag of "1" submits at once, "0"
 * asks the user to accept a risk-level mismatch and submits through ContinueAddListener, and an
 * empty flag shows the reply's error message as a toast.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.text.TextUtils;

import com.wellebex.sdk.common.biz.data.trade.fund.RiskCheckResponse;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedInvestEntrustView;

class RiskCheckTask implements Runnable {
    final FundFixedUnInvestSettingActivity activity;
    final RiskCheckResponse response;

    RiskCheckTask(FundFixedUnInvestSettingActivity activity, RiskCheckResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        String temp = response.getRiskMatchFlag();
        if (!TextUtils.isEmpty(temp)) {
            // Any other non-empty flag does nothing: no submit and no dialog.
            if (temp.equals("1")) {
                activity.doSubmit();
            } else if (temp.equals("0")) {
                // The cast requires the activity's entrust view to be a
                // FundFixedInvestEntrustView; riskLevel is null until that view has shown a fund.
                StringUtils.showConfirmDialog(activity, "您的风险评测等级与产品不符", "本产品要求["
                        + ((FundFixedInvestEntrustView) activity.tradeEntrustView).riskLevel
                        + "]风险承受能力，但\t您为[" + FundRiskHelper.getUserRiskLevel()
                        + "]。您是否确定要继续购买？", "继续添加", new ContinueAddListener(this));

            }
        } else {
            activity.showToast(response.getErrorMessage());
        }
    }
}
