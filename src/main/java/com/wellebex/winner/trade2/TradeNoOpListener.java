/*
 * TradeListener whose callbacks all do nothing. getMenuBar returns null and isEnabled returns
 * true, so callers must handle a missing menu bar. handleIntent is an extra empty method outside
 * the interface.
 */
package com.wellebex.winner.trade2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.model.StockInfo;

public class TradeNoOpListener
		implements TradeListener
{

	@Override
	public void onPrepare(Activity activity, StockInfo stock)
	{

	}

	@Override
	public void onRefresh(Activity activity, StockInfo stock)
	{

	}

	@Override
	public void onPause()
	{

	}

	@Override
	public void onDestroy()
	{

	}

	@Override
	public ScrollMenuBar getMenuBar()
	{
		return null;
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

    public void handleIntent(Context context, Intent intent) {
    }
}
