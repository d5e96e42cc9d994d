package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;

public class IPOMainActivity extends TradeMainActivity {

	/**
	 * A null activityId opens nothing. The title travels as the "title" extra.
	 */
	@Override
	protected void startActivityWithTitle(String activityId, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		if (activityId != null) {
			TradeNavigator.navigateWithIntent(this, activityId, intent);
		}
	}

	/** Opened from the trade menu, this list goes back to it; only the trade home asks to exit. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWellebexCreate(Bundle mSavedInstanceState) {
		super.onWellebexCreate(mSavedInstanceState);
	}
}
