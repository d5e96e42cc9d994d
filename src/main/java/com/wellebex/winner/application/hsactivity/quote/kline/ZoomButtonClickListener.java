/*
 * Click handler for the chart's zoom buttons: view id 0 calls zoom(20), id 1 calls zoom(19), and
 * any other id does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.View;

class ZoomButtonClickListener
  implements View.OnClickListener
{
  final KlineView klineView;
  
  ZoomButtonClickListener(KlineView klineView)
  {
    this.klineView = klineView;
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case 0: 
      this.klineView.zoom(20);
      break;
    case 1: 
      this.klineView.zoom(19);
      break;
    default: 
      break;
    }
  }
}
