/*
 * Shows the home notice popup for a CpscHomeView; run is posted from its initData and casts the
 * view's context to Activity, so that context must be one.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.HomeNoticePopup;

class CpscHomeNoticeTask implements Runnable {
    final CpscHomeView owner;

    CpscHomeNoticeTask(CpscHomeView cpscHomeView) {
        owner = cpscHomeView;
    }

    @Override
    public void run() {
        HomeNoticePopup noticePopup = new HomeNoticePopup(owner.context);
        noticePopup.showForActivity((Activity) owner.context);
    }
}
