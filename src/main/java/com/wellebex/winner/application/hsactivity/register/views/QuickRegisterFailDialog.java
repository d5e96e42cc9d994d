/*
 * Runnable that shows a cancelable warning dialog, built on the QuickRegisterView's context, for a
 * failed quick registration.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.protocol.common.business.packet.register.RegisterPacket;
import com.wellebex.stockwinner.dhzq.R;

class QuickRegisterFailDialog
  implements Runnable
{
  final QuickRegisterView view;
  final RegisterPacket result;
  
  QuickRegisterFailDialog(QuickRegisterView view, RegisterPacket result)
  {
    this.view = view;
    this.result = result;
  }
  
  @Override
  public void run()
  {
    String str = this.result.getResultMessage();
    // The message is the packet's result message followed by a fixed text asking for manual
    // registration; Java concatenation turns a null result message into "null".
    AlertDialog.Builder builder = new AlertDialog.Builder(this.view.getContext()).setIcon(17301543).setCancelable(true).setTitle(R.string.dialog_title_waring_defalut).setMessage(str + "一键注册失败，请手动注册");
    // A null listener means the button only closes the dialog.
    builder.setPositiveButton(17039370, null);
    builder.create().show();
  }
}
