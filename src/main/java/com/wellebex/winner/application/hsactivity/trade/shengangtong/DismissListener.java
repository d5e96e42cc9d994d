package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

/**
 * Only closes the dialog and leaves the form untouched.
 */
class DismissListener implements DialogInterface.OnClickListener
    {
      final SHCompanyActionDeclarationActivity activity;

      DismissListener(SHCompanyActionDeclarationActivity paramSHCompanyActionDeclarationActivity)
      {
        this.activity = paramSHCompanyActionDeclarationActivity;
      }

      @Override
      public void onClick(DialogInterface paramDialogInterface, int paramInt)
      {
        paramDialogInterface.dismiss();
      }
}
