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

/**
 * Routes a home button click using the Bundle tag set in createSimpleButton.
 */
class HomeButtonClickListener
  implements ClickCallback
{
  final HomeButtonWidget widget;

  HomeButtonClickListener(HomeButtonWidget paramHomeButtonWidget)
  {
    this.widget = paramHomeButtonWidget;
  }

  @Override
  public void onCallback(View paramView, boolean paramBoolean)
  {
    Bundle localBundle = (Bundle)paramView.getTag();
    int i = localBundle.getInt("tradeType");
    String jumpId = localBundle.getString("jumpId");
    AppLog.debug("----------jumpId-->" + jumpId);
    // Guests go to sign-in first, with jumpId carried as next_activity_id.
    if (AppCore.getInstance().getPreferences().isGuest())
    {
      Intent intent = new Intent();
      intent.putExtra("tradeType", i);
      intent.putExtra("next_activity_id", jumpId);
      // A user_active_mode of 1 opens UserLoginActivity directly. Any other value navigates to
      // "1-3".
      if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1){
        intent.setClass(paramView.getContext(), UserLoginActivity.class);
        TradeNavigator.startActivityIntent(paramView.getContext(), intent);
      }else{
        TradeNavigator.navigateWithIntent(paramView.getContext(), "1-3", intent);
      }
    }
    else if (paramBoolean)
    {
      // When the callback flag is set, LoginActivity opens with activity_id "1-21-1" before the
      // jump.
      Intent intent = new Intent(paramView.getContext(), LoginActivity.class);
      intent.putExtra("tradeType", i);
      intent.putExtra("activity_id", "1-21-1");
      intent.putExtra("next_activity_id", jumpId);
      paramView.getContext().startActivity(intent);
    }
    else if (StringUtils.getJumpMode(jumpId) == 1)
    {
      // Only jump mode 1 is routed. With any other mode a signed-in click without the flag does
      // nothing.
      Intent intent = new Intent();
      intent.putExtra("fromActivity", jumpId);
      intent.putExtra("next_activity_id", jumpId);
      TradeNavigator.routeActivity(paramView.getContext(), jumpId, intent);
    }
  }
}
