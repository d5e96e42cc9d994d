package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * Moves the chart cursor to the touched bar. Touches outside the chart area are ignored.
 */
class KlineTouchRunnable
  implements Runnable
{
  final KlineView klineView;
  
  KlineTouchRunnable(KlineView paramKlineView)
  {
    this.klineView = paramKlineView;
  }
  
  @Override
  public void run()
  {
    float f1 = this.klineView.touchX;
    float f2 = this.klineView.touchY;
    if (KlineView.isInChartArea(this.klineView, f1, f2))
    {
      if (!this.klineView.isCursorShown()) {
        this.klineView.cursorIndex = KlineView.getIndexAtX(this.klineView, f1);
      } else if (!this.klineView.isOnCursor(f1, f2)) {
        this.klineView.cursorIndex = KlineView.getIndexAtX(this.klineView, f1);
      }
      this.klineView.refresh();
    }
  }
}
