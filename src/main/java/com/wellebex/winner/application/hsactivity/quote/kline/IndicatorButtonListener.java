/*
 * Makes a set of ToggleButtons act as one choice of chart period: the clicked button becomes the
 * checked one, and its view id goes to setPeriod.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.View;
import android.widget.ToggleButton;

class IndicatorButtonListener
  implements View.OnClickListener
{
  final KlineViewMain klineViewMain;
  
  IndicatorButtonListener(KlineViewMain klineViewMain)
  {
    this.klineViewMain = klineViewMain;
  }
  
  @Override
  public void onClick(View view)
  {
    ToggleButton button = (ToggleButton)view;
    if (this.klineViewMain.checkedButton != null) {
      if (this.klineViewMain.checkedButton.getId() != view.getId())
      {
        this.klineViewMain.checkedButton.setChecked(false);
        this.klineViewMain.checkedButton.setTextColor(-1);
      }
      else
      {
        // A ToggleButton flips itself before this listener runs, so clicking the button that is
        // already checked would uncheck it; this line sets it back.
        button.setChecked(true);
      }
    }
    this.klineViewMain.checkedButton = button;
    this.klineViewMain.checkedButton.setTextColor(-16777216);
    this.klineViewMain.setPeriod(view.getId());
  }
}
