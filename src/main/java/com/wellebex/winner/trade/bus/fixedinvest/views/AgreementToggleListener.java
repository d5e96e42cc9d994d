/*
 * Click handler that flips the entrust view's agreement flag and swaps the checkbox image to
 * match, keeping the flag and the drawn state in step.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class AgreementToggleListener implements View.OnClickListener {
    final FundFixedInvestEntrustView entrustView;

    AgreementToggleListener(FundFixedInvestEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void onClick(View v) {
        // The toggle starts from whatever the flag holds; a new view's flag is false.
        if (entrustView.agreementChecked) {
            entrustView.agreementChecked = false;
            entrustView.agreementImage
                    .setBackgroundResource(R.drawable.unselect);
        } else {
            entrustView.agreementChecked = true;
            entrustView.agreementImage
                    .setBackgroundResource(R.drawable.select);
        }
    }
}
