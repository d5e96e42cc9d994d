/*
 * Runnable that shows the quick-registration success dialog, whose positive button runs
 * QuickRegisterSuccessListener to store the data from the packet held here.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.stockwinner.dhzq.R;

class QuickRegisterSuccessDialog
  implements Runnable
{
  final QuickRegisterView view;
  final RegisterPacket result;
  
  QuickRegisterSuccessDialog(QuickRegisterView view, RegisterPacket result)
  {
    this.view = view;
    this.result = result;
  }
  
  @Override
  public void run()
  {
    // Not cancelable, so the back key cannot close it and the only way out is the button that
    // saves the result.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.view.getContext()).setIcon(17301659).setCancelable(false).setTitle(R.string.dialog_title_waring_defalut).setMessage("一键注册成功！");
    builder.setPositiveButton(17039370, new QuickRegisterSuccessListener(this));
    builder.create().show();
  }
}
