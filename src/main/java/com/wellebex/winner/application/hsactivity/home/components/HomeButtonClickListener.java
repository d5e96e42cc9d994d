/*
 * Decides where a home menu button leads, reading jumpId and tradeType from the Bundle that
 * HomeButtonWidget puts on each button's tag. Guests go to a login entry with next_activity_id set
 * to the button's target. Non-guests who need login go through LoginActivity. Everyone else is
 * routed straight to the target when its jump mode is 1.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;

class HomeButtonClickListener
  implements ClickCallback
{
  final HomeButtonWidget widget;

  HomeButtonClickListener(HomeButtonWidget widget)
  {
    this.widget = widget;
  }

  @Override
  public void onCallback(View view, boolean requireLogin)
  {
    Bundle bundle = (Bundle)view.getTag();
    int tradeType = bundle.getInt("tradeType");
    String jumpId = bundle.getString("jumpId");
    AppLog.debug("----------jumpId-->" + jumpId);
    // The guest check comes first, so requireLogin matters only for non-guests; user_active_mode 1
    // picks UserLoginActivity, and any other value navigates to screen "1-3".
    if (AppCore.getInstance().getPreferences().isGuest())
    {
      Intent intent = new Intent();
      intent.putExtra("tradeType", tradeType);
      intent.putExtra("next_activity_id", jumpId);
      if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1){
        intent.setClass(view.getContext(), UserLoginActivity.class);
        TradeNavigator.startActivityIntent(view.getContext(), intent);
      }else{
        TradeNavigator.navigateWithIntent(view.getContext(), "1-3", intent);
      }
    }
    else if (requireLogin)
    {
      Intent intent = new Intent(view.getContext(), LoginActivity.class);
      intent.putExtra("tradeType", tradeType);
      intent.putExtra("activity_id", "1-21-1");
      intent.putExtra("next_activity_id", jumpId);
      view.getContext().startActivity(intent);
    }
    else if (StringUtils.getJumpMode(jumpId) == 1)
    {
      Intent intent = new Intent();
      intent.putExtra("fromActivity", jumpId);
      intent.putExtra("next_activity_id", jumpId);
      TradeNavigator.routeActivity(view.getContext(), jumpId, intent);
    }
  }
}
