/*
 * Shared handler for the settings, back and search buttons. It dispatches on view id to
 * TitleBarManager and ignores any other id. Search first logs a TCAgent event when
 * "talkigdata_enable" is "1".
 */
package com.wellebex.winner.application.titlebar;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class TitleBarClickListener implements View.OnClickListener {
  final TitleBarManager titleBar;

  TitleBarClickListener(TitleBarManager titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.set_button: {
        titleBar.openSettings();
        break;
      }
      case R.id.left_back_button: {
        titleBar.onBackPressed();
        break;
      }
      case R.id.search_button: {
        if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1")) {
          TCAgent.onEvent(v.getContext(), "100001");
        }
        titleBar.openSearch();
        break;
      }
    }
  }

}
