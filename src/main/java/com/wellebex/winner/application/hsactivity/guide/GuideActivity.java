package com.wellebex.winner.application.hsactivity.guide;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;
import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * The beginners' guide (menu "1"): the web page shows the config's "guide" entry, an address or
 * the text itself. Leaving it (the back key or the title's back button) goes on to the main screen ("1-4"), where the splash would have gone.
 */
public class GuideActivity extends HtmlActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent.getStringExtra("key_url") == null) {
			String guide = getWinnerApplication().getConfigManager().getString("guide");
			intent.putExtra("key_url", guide == null ? "" : guide);
		}
		if (intent.getStringExtra("activity_title_key") == null) {
			intent.putExtra("activity_title_key", "新手引导");
		}
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	public void handleLeftHomeButton() {
		ActivityNavigator.navigateWithIntent(this, "1-4", null);
		finish();
	}
}
