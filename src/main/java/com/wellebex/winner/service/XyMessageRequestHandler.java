/*
 * Drives a push subscription for XyMessageService. buildRequest clears lastResult and sends the
 * service's mobile number, and a push raises a notification from the first two fields of the first
 * packet.
 */
package com.wellebex.winner.service;

import com.wellebex.sdk.common.biz.packet.DataPacket;
import com.net.connection.client.callback.PushCallback;

class XyMessageRequestHandler extends PushCallback
{
  final XyMessageService service;

  XyMessageRequestHandler(XyMessageService service)
  {
    this.service = service;
  }

  @Override
  public String buildRequest()
  {
    this.service.lastResult = "";

    String str = "tc_service=260&tc_mfuncno=1&mobile=" + this.service.mobile + "&tc_isunicode=2";

    return str;
  }

  @Override
  public void onPush(DataPacket[] packets)
  {
    this.service.parseResult(packets[0], "", true);

    if (packets[0].getCount() > 1)
    {
      this.service.showNotification("短信推送", packets[0].getString(0), packets[0].getString(1));

      return;
    }
  }

  @Override
  public void onRequestError(int code, String message)
  {
  }

  @Override
  public void onResponse(DataPacket[] packets)
  {
    this.service.parseResult(packets[0], "", true);

    // Only a packet with at most one field sets lastResult, and only while it is still empty, so
    // the first such response wins until buildRequest clears it.
    if ((packets[0].getCount() <= 1) && (this.service.lastResult.equals("")))
    {
      this.service.lastResult = packets[0].getString(0);

      return;
    }
  }
}
