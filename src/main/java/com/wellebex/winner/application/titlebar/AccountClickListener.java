/*
 * Opens the account manager through TradeEntry, using the title bar's context. When the
 * "talkigdata_enable" config string equals "1", it first records a TCAgent event.
 */
package com.wellebex.winner.application.titlebar;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.trade2.TradeEntry;
import com.tendcloud.tenddata.TCAgent;

class AccountClickListener implements View.OnClickListener {
  final TitleBarManager titleBar;

  AccountClickListener(TitleBarManager titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public void onClick(View v) {
    if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1")) {
      TCAgent.onEvent(v.getContext(), "100031");
    }
    TradeEntry.getInstance().openAccountManager(titleBar.context);
  }
}
