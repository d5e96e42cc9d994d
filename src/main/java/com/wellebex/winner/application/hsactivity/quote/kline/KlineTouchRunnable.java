/*
 * Acts on the touch point stored on the KlineView: inside the chart area it moves the cursor to
 * the bar under touchX and refreshes the view.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

class KlineTouchRunnable
  implements Runnable
{
  final KlineView klineView;
  
  KlineTouchRunnable(KlineView klineView)
  {
    this.klineView = klineView;
  }
  
  @Override
  public void run()
  {
    float touchX = this.klineView.touchX;
    float touchY = this.klineView.touchY;
    if (KlineView.isInChartArea(this.klineView, touchX, touchY))
    {
      if (!this.klineView.isCursorShown()) {
        this.klineView.cursorIndex = KlineView.getIndexAtX(this.klineView, touchX);
      } else if (!this.klineView.isOnCursor(touchX, touchY)) {
        this.klineView.cursorIndex = KlineView.getIndexAtX(this.klineView, touchX);
      }
      this.klineView.refresh();
    }
  }
}
