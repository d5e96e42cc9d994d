/*
 * Submit-button handler for the company-action screen: when the activity's input check passes, it
 * asks for confirmation in a dialog that has a cancel button, and ConfirmDeclarationListener sends
 * the declaration when the user presses OK.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
   {
      final SHCompanyActionDeclarationActivity activity;

      SubmitClickListener(SHCompanyActionDeclarationActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onClick(View v)
      {
        if (this.activity.validateInput())
          this.activity.showConfirmDialog("提示", "确定提交申报?", new ConfirmDeclarationListener(this), true);
      }
}
