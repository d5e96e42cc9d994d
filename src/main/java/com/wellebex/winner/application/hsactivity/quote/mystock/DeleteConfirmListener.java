package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

class DeleteConfirmListener
  implements View.OnClickListener
{
  final EditMyStockActivity activity;
  final AlertDialog dialog;

  DeleteConfirmListener(EditMyStockActivity paramEditMyStockActivity, AlertDialog paramAlertDialog)
  {
    activity = paramEditMyStockActivity;
    dialog = paramAlertDialog;
  }

  /**
   * OK button of the delete confirmation: deletes the selected rows, then closes the dialog.
   */
  @Override
  public void onClick(View paramView)
  {
    activity.deleteSelectedStocks();
    dialog.dismiss();
  }
}
