/*
 * Handles the OK press on the quick-registration success dialog: it saves the phone, the
 * certificate and an is_registed flag of "true" in the app preferences, then tells the view that
 * registration succeeded.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.CryptoUtils;

class QuickRegisterSuccessListener
  implements DialogInterface.OnClickListener
{
  final QuickRegisterSuccessDialog parent;
  
  QuickRegisterSuccessListener(QuickRegisterSuccessDialog parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // When encrypt_for_tel is "1", the phone is stored after CryptoUtils encrypts it; any other
    // value, including a missing one, stores it as received.
    if ("1".equals(AppCore.getInstance().getConfigManager().getValue("encrypt_for_tel")))
    {
      String phone = CryptoUtils.encryptPhone(this.parent.result.getPhone());
      AppCore.getInstance().getPreferences().put("user_telephone", phone);
    }
    else
    {
      AppCore.getInstance().getPreferences().put("user_telephone", this.parent.result.getPhone());
    }
    AppCore.getInstance().getPreferences().put("user_cert", this.parent.result.getCert());
    AppCore.getInstance().getPreferences().put("is_registed", "true");
    // Called only after all three preference writes have been made.
    this.parent.view.onRegisterSuccess();
  }
}
