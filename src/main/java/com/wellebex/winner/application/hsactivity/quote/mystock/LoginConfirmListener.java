package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.navigation.ActivityNavigator;

class LoginConfirmListener implements View.OnClickListener
{
  final EditMyStockActivity activity;
  final AlertDialog dialog;

  LoginConfirmListener(EditMyStockActivity paramEditMyStockActivity, AlertDialog paramAlertDialog)
  {
    activity = paramEditMyStockActivity;
    dialog = paramAlertDialog;
  }

  /**
   * OK button of the login prompt: opens the trade home screen and closes the dialog. The upload
   * or download is not retried afterwards.
   */
  @Override
  public void onClick(View paramView)
  {
    ActivityNavigator.openTradeHome(activity);
    dialog.dismiss();
  }
}
