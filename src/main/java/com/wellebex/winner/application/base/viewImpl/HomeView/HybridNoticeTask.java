/*
 * Shows the home notice popup for a HybridHomeView; run is posted from its initData and needs the
 * view's context to be an Activity.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.HomeNoticePopup;

class HybridNoticeTask implements Runnable {
    final HybridHomeView owner;

    HybridNoticeTask(HybridHomeView view) {
        owner = view;
    }

    @Override
    public void run() {
        HomeNoticePopup noticePopup = new HomeNoticePopup(owner.context);
        noticePopup.showForActivity((Activity) owner.context);
    }
}
