package com.wellebex.winner.service;

import com.wellebex.client.listener.Listener;
import com.wellebex.client.session.Session;
import com.wellebex.core.api.message.Message;

/**
 * Forwards push events to service.onMessage.
 */
class HsMessageListener
  implements Listener
{
  final HsMessageService service;

  HsMessageListener(HsMessageService paramHsMessageService)
  {
    this.service = paramHsMessageService;
  }

  @Override
  public void onEvent(String paramString, Message paramMessage)
  {
    this.service.onMessage(paramString, paramMessage);
  }

  /**
   * Session results are dropped; only events reach the service.
   */
  @Override
  public void onResult(Session paramSession, String paramString)
  {
  }
}
