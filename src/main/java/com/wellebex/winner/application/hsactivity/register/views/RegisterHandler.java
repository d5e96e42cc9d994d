/*
 * Network result handler for RegisterView. It hides the loading indicator in onFinish and before
 * any reply is checked, so it clears on every reply. A return code of 0 or an error number of "0"
 * goes to handleResponse, and any other reply becomes a toast of its error info.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class RegisterHandler
  extends ResultHandler
{
  final RegisterView view;
  
  RegisterHandler(RegisterView view)
  {
    this.view = view;
  }
  
  @Override
  public void onFinish()
  {
    this.view.dismissLoading();
  }
  
  @Override
  public void onSuccess(Message message)
  {
    Packet packet = (Packet)message.obj;
    this.view.dismissLoading();
    if ((packet.getReturnCode() == 0) || (packet.getErrorNo().equals("0")))
    {
      this.view.handleResponse(packet);
      return;
    }
    this.view.showToast(packet.getErrorInfo());
  }
}
