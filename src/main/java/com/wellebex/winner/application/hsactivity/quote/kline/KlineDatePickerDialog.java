package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.content.Context;

class KlineDatePickerDialog
  extends DatePickerDialog
{
  final KlineViewMain klineViewMain;
  
  KlineDatePickerDialog(KlineViewMain paramKlineViewMain, Context paramContext, DatePickerDialog.OnDateSetListener paramOnDateSetListener, int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramContext, paramOnDateSetListener, paramInt1, paramInt2, paramInt3);
    this.klineViewMain = paramKlineViewMain;
  }
  
  /**
   * Empty on purpose, so DatePickerDialog's own stop handling does not run when the dialog closes.
   */
  @Override
  protected void onStop() {}
}
