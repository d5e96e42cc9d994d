/*
 * Links the agreement checkbox to the submit button on the delisting agreement screen: while the
 * activity's status is "未签署", checking enables submit and unchecking disables it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final StockDelistingAgreementSignActivity agreementActivity;

    AgreementCheckListener(StockDelistingAgreementSignActivity activity) {
        this.agreementActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With any other status the button keeps its current state, whatever the checkbox does.
        if ("未签署".equals(this.agreementActivity.status)) {
            this.agreementActivity.submitButton.setEnabled(isChecked);
        }
    }
}
