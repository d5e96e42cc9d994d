/*
 * Opens trade sub-screens by activity id, passing the given title as the "title" extra, and does
 * nothing when the id is null.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;

public class IPOMainActivity extends TradeMainActivity {

	@Override
	protected void startActivityWithTitle(String activityId, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		if (activityId != null) {
			TradeNavigator.navigateWithIntent(this, activityId, intent);
		}
	}

	@Override
	public void onWellebexCreate(Bundle mSavedInstanceState) {
		super.onWellebexCreate(mSavedInstanceState);
	}
}
