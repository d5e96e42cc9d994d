/*
 * Handles presses on a zoom button split into halves, swapping its background on press and
 * release.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.stockwinner.dhzq.R;

class ZoomButtonTouchListener
  implements View.OnTouchListener
{
  final KlineView klineView;
  
  ZoomButtonTouchListener(KlineView klineView)
  {
    this.klineView = klineView;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    int i = view.getHeight();
    // Upper half of the button zooms in, lower half zooms out
    int j = event.getY() > i / 2 ? 0 : 1;
    switch (event.getAction())
    {
    case 0: 
      if (j != 0)
      {
        ((ImageButton)view).setBackgroundResource(R.drawable.zoom_large_btns);
        this.klineView.zoom(19);
      }
      else
      {
        ((ImageButton)view).setBackgroundResource(R.drawable.zoom_small_btns);
        this.klineView.zoom(20);
      }
      break;
    case 1: 
      ((ImageButton)view).setBackgroundResource(R.drawable.zoom_normal_btns);
      break;
    default: 
      break;
    }
    // Returning true consumes every event, so the view's own click handling does not run.
    return true;
  }
}
