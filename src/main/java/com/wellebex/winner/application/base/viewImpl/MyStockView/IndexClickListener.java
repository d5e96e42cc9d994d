/*
 * Click handler for the index header and the news, notice and report buttons of the my-stock page.
 * An open swipe row is closed first and swallows the click. Otherwise the header shows the index
 * popup, and each button opens route "1-45" with its own page id and title, marking the request
 * when the holdings tab is showing. Analytics events are sent only when the enable setting is "1".
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.tendcloud.tenddata.TCAgent;

class IndexClickListener implements View.OnClickListener {
    final MyStockView view;

    IndexClickListener(MyStockView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // If this tap closed a swipe row, nothing else happens.
        if (view.currentPage.dismissSwipeView())
            return;

        if (v == view.indexView) {
            if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1")) {
                com.tendcloud.tenddata.TCAgent.onEvent(view.context2, "100013");
            }
            // The previous popup is passed in and the returned one is kept in indexPopup, which
            // UpdateItemRunnable checks before redrawing grid cells.
            view.indexPopup = view.showIndexPopup((Activity) view.context2, view.indexPopup);
        }
        /** 三个按钮事件 */
        else {
            // Built for every other view; a view matching none of the three buttons sends nothing.
            Intent i = new Intent();
            if (view.currentPage instanceof HoldStockView) {
                i.putExtra("my_hold_web", true);
            }
            if (v == view.newsButton) {
                if (view.talkingDataEnable.equals("1")) {
                    TCAgent.onEvent(view.context2, "100014");
                }
                i.putExtra("my_stock_pid", "xwzx");
                i.putExtra("title_name", "自选新闻");
                ActivityNavigator.navigateWithIntent(view.context2, "1-45", i);
            } else if (v == view.noticeButton) {
                if (view.talkingDataEnable.equals("1")) {
                    TCAgent.onEvent(view.context2, "100015");
                }
                i.putExtra("my_stock_pid", "gsgg");
                i.putExtra("title_name", "自选公告");
                ActivityNavigator.navigateWithIntent(view.context2, "1-45", i);
            } else if (v == view.reportButton) {
                if (view.talkingDataEnable.equals("1")) {
                    TCAgent.onEvent(view.context2, "100016");
                }
                i.putExtra("my_stock_pid", "report");
                i.putExtra("title_name", "自选研报");
                ActivityNavigator.navigateWithIntent(view.context2, "1-45", i);
            }
        }
    }
}
