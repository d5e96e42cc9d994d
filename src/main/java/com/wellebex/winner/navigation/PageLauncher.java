package com.wellebex.winner.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a page by its id with the intent's extras.
 */
public class PageLauncher {

	public static void launch(Context context, String pageId, Intent intent) {
		TradeNavigator.navigateWithIntent(context, pageId, intent);
	}
}
