/*
 * Fund trading menu that opens the chosen function screen, passing its title in the intent. Menu
 * id 1-21-5-16 instead follows config fund_riskevaluation_type: when it is "1", the screen is
 * opened in-app with the cached title; otherwise the configured fund_riskevaluation_url is opened.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;

/**
 * 基金交易Activity
 * 
 */
public class FundTradeActivity extends TradeMainActivity {

    @Override
    protected void startActivityWithTitle(String activityId, String title) {
        if (activityId.equals("1-21-5-16")) {
			if (AppCore.getInstance().getConfigManager().getConfig("fund_riskevaluation_type").equals("1")) {
                Intent i = new Intent();
                // In this branch the title comes from the cache store, not from the title
                // argument.
                i.putExtra("title", AppCore.getInstance().getCacheStore().getTitle(activityId));
                TradeNavigator.navigateWithIntent(this, activityId, i);
			} else {
				String url = AppCore.getInstance().getConfigManager().getConfig("fund_riskevaluation_url");
				// A null or blank URL shows a missing-link toast and opens nothing.
				if (url == null || url.trim().length() == 0) {
					StringUtils.showToastMessage("链接地址不存在！");
				} else {
					TradeNavigator.openUrl(this, url);
				}
			}
        } else {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            TradeNavigator.navigateWithIntent(this, activityId, intent);
        }
    }
}
