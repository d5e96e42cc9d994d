/*
 * Network result handler for QuickRegisterView: a packet with return code 0, or with error number
 * "0", goes to handleResponse, and any other packet shows its error info as a toast; onFinish does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class QuickRegisterHandler
  extends ResultHandler
{
  final QuickRegisterView view;
  
  QuickRegisterHandler(QuickRegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onFinish() {}
  
  @Override
  public void onSuccess(Message message)
  {
    Packet packet = (Packet)message.obj;
    if ((packet.getReturnCode() == 0) || (packet.getErrorNo().equals("0")))
    {
      this.view.handleResponse(packet);
      return;
    }
    this.view.showToast(packet.getErrorInfo());
  }
}
