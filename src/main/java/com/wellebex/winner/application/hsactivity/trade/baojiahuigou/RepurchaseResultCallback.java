package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.RightsDialog;
import com.wellebex.winner.navigation.TradeNavigator;

/**
 * Once the client agrees to the agency rules (1-21-11-12, 1-21-11-13), that screen opens with its title; without the agreement it stays closed.
 */
class RepurchaseResultCallback implements RightsDialog.OnRightsListener {
	final QuoteRepurchaseActivity activity;
	final String title;
	final String id;

	RepurchaseResultCallback(QuoteRepurchaseActivity activity, String title, String id) {
		this.activity = activity;
		this.title = title;
		this.id = id;
	}

	@Override
	public void onResult(boolean agreed) {
		if (!agreed) {
			activity.showToast("未同意协议，无法办理该业务");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("title", title);
		TradeNavigator.navigateWithIntent(activity, id, intent);
	}
}
