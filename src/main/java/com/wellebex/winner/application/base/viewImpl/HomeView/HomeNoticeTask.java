/*
 * Runs once, posted at the end of HomeConfigView.initData, and checks two independent switches.
 * The preference is_common_notice_switch_open equal to the string true shows the home notice
 * popup, and config newstock_affiche_show true shows the new-stock popup, so both can appear.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.HomeNoticePopup;
import com.wellebex.winner.application.base.NewStockPopup;

class HomeNoticeTask implements Runnable {
    final HomeConfigView owner;

    HomeNoticeTask(HomeConfigView view) {
        owner = view;
    }

    @Override
    public void run() {
        if (AppCore.getInstance().getPreferences().getString("is_common_notice_switch_open").equals("true")) {
            HomeNoticePopup popup = new HomeNoticePopup(owner.context);
            popup.showForActivity((Activity) owner.context);
        }
        if (AppCore.getInstance().getConfigManager().getBoolean("newstock_affiche_show")) {
            NewStockPopup newStockPopup = new NewStockPopup(owner.context);
            newStockPopup.show();
        }
    }
}
