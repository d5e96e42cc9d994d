/*
 * Runnable that sets the cash layout of the activity's head view to GONE; NetworkHandler schedules
 * it for the end of trading time.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

class HideHeadTask implements Runnable{
    NetworkHandler handler;

    HideHeadTask(NetworkHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.headView.cashLayout.setVisibility(View.GONE);
    }
}
