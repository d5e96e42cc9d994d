package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores the host window to full opacity when the popup closes. hostContext must be an Activity.
 */
class PopupAlphaResetListener
  implements PopupWindow.OnDismissListener
{
  final KlineView klineView;
  
  PopupAlphaResetListener(KlineView paramKlineView)
  {
    this.klineView = paramKlineView;
  }
  
  @Override
  public void onDismiss()
  {
    WindowManager.LayoutParams localLayoutParams = ((Activity)this.klineView.hostContext).getWindow().getAttributes();
    localLayoutParams.alpha = 1.0F;
    ((Activity)this.klineView.hostContext).getWindow().setAttributes(localLayoutParams);
  }
}
