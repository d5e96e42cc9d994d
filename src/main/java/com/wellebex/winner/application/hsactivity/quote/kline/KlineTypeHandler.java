/*
 * Receives chart menu choices as message text. 均线 only refreshes the KlineView; any other text
 * becomes a K-line type index, which is saved and then applied.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.base.AppCore;

class KlineTypeHandler
  extends Handler
{
  final KlineView klineView;
  
  KlineTypeHandler(KlineView klineView)
  {
    this.klineView = klineView;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    String str = msg.obj.toString();
    if (str.equals("均线"))
    {
      this.klineView.refresh();
      super.handleMessage(msg);
    }
    else
    {
      int i = KlineView.getKlineTypeIndex(this.klineView, str);
      // The index is stored as a string under key_kline_type, so the choice stays in the
      // preferences.
      AppCore.getInstance().getPreferences().setValue("key_kline_type", String.valueOf(i));
      this.klineView.setKlineType(i);
      super.handleMessage(msg);
    }
  }
}
