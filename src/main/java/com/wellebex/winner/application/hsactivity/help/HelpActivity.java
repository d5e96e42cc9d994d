package com.wellebex.winner.application.hsactivity.help;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;

/**
 * The help page (1-19): the web page shows the config's "help" entry, an address or the text
 * itself, as the about and disclaimer pages show theirs.
 */
public class HelpActivity extends HtmlActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent.getStringExtra("key_url") == null) {
			String help = getWinnerApplication().getConfigManager().getString("help");
			intent.putExtra("key_url", help == null ? "" : help);
		}
		if (intent.getStringExtra("activity_title_key") == null) {
			intent.putExtra("activity_title_key", "帮助");
		}
		super.onWellebexCreate(savedInstanceState);
	}
}
