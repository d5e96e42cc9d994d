/*
 * Navigates to menu "1-22" with the title bar's context. TitleBarManager attaches it only when the
 * storage manager reports that menu as enabled.
 */
package com.wellebex.winner.application.titlebar;

import android.view.View;

import com.wellebex.winner.navigation.ActivityNavigator;

class MessageClickListener implements View.OnClickListener {
  final TitleBarManager titleBar;

  MessageClickListener(TitleBarManager titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public void onClick(View v) {
    ActivityNavigator.navigateTo(titleBar.context, "1-22");
  }
}
