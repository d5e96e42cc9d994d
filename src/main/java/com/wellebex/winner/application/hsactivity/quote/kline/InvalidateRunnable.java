/*
 * Runnable that calls invalidate on its KlineView, so a redraw can be posted to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

class InvalidateRunnable
  implements Runnable
{
  final KlineView klineView;
  
  InvalidateRunnable(KlineView klineView)
  {
    this.klineView = klineView;
  }
  
  @Override
  public void run()
  {
    this.klineView.invalidate();
  }
}
