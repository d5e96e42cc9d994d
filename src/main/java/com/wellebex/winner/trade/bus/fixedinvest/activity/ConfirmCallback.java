/*
 * Callback given to FundContractSigner by the setting activity; when the signer lets the flow
 * proceed, it opens the summary dialog with values read from the activity. Deduction day, amount
 * and limits are fields SubmitClickListener fills, and the dates are filled by validateInputs, so
 * they hold whatever the last validation stored and are null before any run.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.winner.application.hsactivity.trade.fund.ContractActionCallback;

class ConfirmCallback implements ContractActionCallback {
    
    final FundFixedUnInvestSettingActivity activity;
    
    ConfirmCallback(FundFixedUnInvestSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed() {
        activity.showConfirmDialog(
                activity.fundCode, 
                activity.entrustView.getFundName(), 
                activity.entrustView.navInput.getText().toString().trim(), 
                activity.deductDay, 
                activity.amount, 
                activity.startDate, 
                activity.endDate, 
                activity.maxBalance, 
                activity.maxTimes);
    }
}
