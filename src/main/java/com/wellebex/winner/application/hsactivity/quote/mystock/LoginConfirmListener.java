/*
 * Handles the OK button of the not-logged-in prompt from the upload and download dialogs: it opens
 * the trade home screen through ActivityNavigator, then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.navigation.ActivityNavigator;

class LoginConfirmListener implements View.OnClickListener
{
  final EditMyStockActivity activity;
  final AlertDialog dialog;

  LoginConfirmListener(EditMyStockActivity editActivity, AlertDialog alertDialog)
  {
    activity = editActivity;
    dialog = alertDialog;
  }

  @Override
  public void onClick(View view)
  {
    ActivityNavigator.openTradeHome(activity);
    dialog.dismiss();
  }
}
