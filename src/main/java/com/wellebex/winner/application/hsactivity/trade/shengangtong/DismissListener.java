/*
 * Dialog button handler whose only action is to close its dialog, leaving the activity and the
 * form's inputs unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener
    {
      final SHCompanyActionDeclarationActivity activity;

      DismissListener(SHCompanyActionDeclarationActivity activity)
      {
        this.activity = activity;
      }

      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.dismiss();
      }
}
