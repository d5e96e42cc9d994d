/*
 * Handles the OK button of the dialog built in confirmDelete: it removes every selected stock
 * through the activity, then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

class DeleteConfirmListener
  implements View.OnClickListener
{
  final EditMyStockActivity activity;
  final AlertDialog dialog;

  DeleteConfirmListener(EditMyStockActivity editActivity, AlertDialog alertDialog)
  {
    activity = editActivity;
    dialog = alertDialog;
  }

  @Override
  public void onClick(View view)
  {
    activity.deleteSelectedStocks();
    dialog.dismiss();
  }
}
