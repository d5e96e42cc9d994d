/*
 * Date picker for the chart that keeps its KlineViewMain. Its empty onStop replaces the base
 * dialog's stop handling, so none of that handling runs when the dialog stops.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.content.Context;

class KlineDatePickerDialog
  extends DatePickerDialog
{
  final KlineViewMain klineViewMain;
  
  KlineDatePickerDialog(KlineViewMain klineViewMain, Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int dayOfMonth)
  {
    super(context, listener, year, month, dayOfMonth);
    this.klineViewMain = klineViewMain;
  }
  
  @Override
  protected void onStop() {}
}
