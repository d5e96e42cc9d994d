/*
 * Click handler that finishes InfoDetailActivity, whichever view it is attached to.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

class InfoDetailCloseListener implements View.OnClickListener {

    final InfoDetailActivity activity;

    InfoDetailCloseListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
