/*
 * Opens the page for one contract row, reading the url and title from the tag of the tapped view.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.navigation.TradeNavigator;

/**
 * 进入合同详情
 */
class ContractItemClickListener implements android.view.View.OnClickListener {
    final OtcContractHelper helper;

    ContractItemClickListener(OtcContractHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        // The tag is "url;title" as built in buildContractLayout; for example, "u;t" gives url "u"
        // and title "t".
        String url = view.getTag().toString().split(";")[0];
        String title = view.getTag().toString().split(";")[1];
        // An empty url skips navigation, so the tap does nothing.
        if (url.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("key_url", url);
            intent.putExtra("activity_title_key", title);
            TradeNavigator.navigateWithIntent(helper.activity, "1-90", intent);
        }
    }
}
