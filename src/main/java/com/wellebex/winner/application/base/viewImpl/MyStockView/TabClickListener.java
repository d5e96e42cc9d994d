/*
 * One click listener for a stock page's tabs, buttons and banner, dispatched by which view was
 * clicked. Tab one turns auto refresh on and tab two turns it off, each greying the other tab's
 * text and icon. The empty view switches the parent's page, and the action button and footer both
 * go to onViewAttached. The banner takes its BannerItem from the view's tag and stores its url in
 * the page's intent. It then either sends a fixed quote request to the page's handler when
 * app_type is "sxzq" or opens the banner message.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.JumpRouter;
import com.wellebex.winner.network.NetworkSender;

class TabClickListener implements View.OnClickListener {

    final MyStockBaseView page;

    TabClickListener(MyStockBaseView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // A true result from dismissSwipeView consumes the click, so no tab, button or banner
        // action runs.
        if (page.dismissSwipeView()) {
            return;
        }

        if (v == page.contentView) {
            page.autoRefresh = true;
            page.onTabSelected(1, true);
            page.tabTwoText.setTextColor(page.context.getResources().getColor(R.color.tab_line_no_select));
            page.tabTwoImage.setImageResource(R.drawable.mystock_normal);
        } else if (v == page.loadingView) {
            page.onTabSelected(2, true);
            page.tabOneText.setTextColor(page.context.getResources().getColor(R.color.tab_line_no_select));
            page.tabOneImage.setImageResource(R.drawable.mystock_normal);
            page.autoRefresh = false;
        } else if (v == page.emptyView) {
            page.parentView.switchPage();
        } else if (v == page.actionButton) {
            page.onViewAttached(v);
        } else if (v == page.footerView) {
            page.onViewAttached(v);
        } else if (v == page.ivBanner) {
            page.bannerInfo = (BannerItem) v.getTag();
            // A banner view with no BannerItem tag does nothing.
            if (page.bannerInfo != null) {
                page.intent.putExtra("url", page.bannerInfo.getUrl());
                if ("sxzq".equals(AppCore.getInstance().getConfigManager().getConfig("app_type"))) {
                    QuoteRequest request = new QuoteRequest();
                    StockItem item = new StockItem("4352-1A0001");
                    request.addStock(item);
                    NetworkSender.send(request, page.handler);
                } else {
                    JumpRouter.openMessage(page.bannerInfo, page.context);
                }
            }
        }
    }
}
