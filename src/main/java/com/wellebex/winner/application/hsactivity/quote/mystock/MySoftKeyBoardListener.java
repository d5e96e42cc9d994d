/*
 * Keyboard callbacks for the edit screen: onPause reloads the stock rows from the store, and
 * onPrepare opens the detail or index screen for the given stock.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.Activity;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.trade2.TradeNoOpListener;

class MySoftKeyBoardListener extends TradeNoOpListener
{
  final EditMyStockActivity activity;

  MySoftKeyBoardListener(EditMyStockActivity editActivity)
  {
    activity = editActivity;
  }

  @Override
  public void onPause()
  {
    activity.loadMyStocks();
  }

  @Override
  public void onPrepare(Activity context, StockInfo stockInfo)
  {
    ActivityNavigator.openStockDetailOrIndex(context, stockInfo);
  }
}
