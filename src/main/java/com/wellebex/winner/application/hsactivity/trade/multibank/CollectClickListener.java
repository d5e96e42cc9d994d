/*
 * Click handler for the collect button: each click asks the owning fast-transfer screen to gather
 * the checked accounts and confirm the batch through collectSelected.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
    final MultiBankFastTransferActivity activity;

    CollectClickListener(MultiBankFastTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collectSelected();
    }
}
