/*
 * Gates a repurchase business screen behind the agreement dialog. A refusal shows a toast and
 * opens nothing; an agreement opens the screen for id, passing title as the "title" extra.
 * RepurchaseResultCallback inherits this behaviour unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.RightsDialog;
import com.wellebex.winner.navigation.TradeNavigator;

/**
 * After the business description (1-21-11-15) is confirmed, its screen opens with its title.
 */
class RepurchaseCallback implements RightsDialog.OnRightsListener {
	final QuoteRepurchaseActivity activity;
	final String title;
	final String id;

	RepurchaseCallback(QuoteRepurchaseActivity activity, String title, String id) {
		this.activity = activity;
		this.title = title;
		this.id = id;
	}

	@Override
	public void onResult(boolean agreed) {
		// Returning here keeps a refusal from reaching the navigation below.
		if (!agreed) {
			activity.showToast("未同意协议，无法办理该业务");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("title", title);
		TradeNavigator.navigateWithIntent(activity, id, intent);
	}
}
