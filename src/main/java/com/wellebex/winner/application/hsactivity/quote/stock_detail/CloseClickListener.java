/*
 * Handles a close click by first logging an analytics event through TCAgent, if enabled, and then
 * dismissing the StockDetailView's window.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class CloseClickListener implements View.OnClickListener{
    StockDetailView view;
    CloseClickListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Logging runs only when the config value talkigdata_enable is exactly "1"; the window is
        // dismissed either way.
        if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(v.getContext(), "200028", "关闭");
        }
        view.dismissWindow();
    }
}
