package com.wellebex.winner.tools;

import android.content.Context;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * Opens a list row's stock in the stock detail screen.
 */
public class PageNavigator {

	public static void openStockDetail(Context context, StockInfo stock) {
		ActivityNavigator.openStockDetail(context, stock);
	}
}
