/*
 * Runs on the UI thread to attach the edit screen's current adapter to its list and ask for a
 * redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

class AdapterRefreshRunnable implements Runnable
{
  final MyStockResultHandler handler;

  AdapterRefreshRunnable(MyStockResultHandler resultHandler)
  {
    handler = resultHandler;
  }

  @Override
  public void run()
  {
    handler.activity.editList.setAdapter(handler.activity.adapter);
    handler.activity.editList.postInvalidate();
  }
}
