/*
 * Runnable that shows a cancelable warning dialog on the RegisterView's context, with the
 * registration packet's result message as its text. The single positive button has no listener, so
 * pressing it only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.stockwinner.dhzq.R;

class RegisterErrorDialog
  implements Runnable
{
  final RegisterView view;
  final RegisterPacket result;
  
  RegisterErrorDialog(RegisterView view, RegisterPacket result)
  {
    this.view = view;
    this.result = result;
  }
  
  @Override
  public void run()
  {
    String str = this.result.getResultMessage();
    AlertDialog.Builder builder = new AlertDialog.Builder(this.view.getContext()).setIcon(17301543).setCancelable(true).setTitle(R.string.dialog_title_waring_defalut).setMessage(str);
    builder.setPositiveButton(17039370, null);
    builder.create().show();
  }
}
