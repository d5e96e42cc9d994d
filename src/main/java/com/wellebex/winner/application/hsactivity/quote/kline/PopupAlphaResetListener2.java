/*
 * Dismiss listener for a KlineView popup that restores the host Activity window's alpha to 1.0,
 * fully opaque.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupAlphaResetListener2
  implements PopupWindow.OnDismissListener
{
  final KlineView klineView;
  
  PopupAlphaResetListener2(KlineView klineView)
  {
    this.klineView = klineView;
  }
  
  @Override
  public void onDismiss()
  {
    // The change only reaches the window through the setAttributes call below.
    WindowManager.LayoutParams layoutParams = ((Activity)this.klineView.hostContext).getWindow().getAttributes();
    layoutParams.alpha = 1.0F;
    ((Activity)this.klineView.hostContext).getWindow().setAttributes(layoutParams);
  }
}
