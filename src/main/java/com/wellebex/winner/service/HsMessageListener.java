/*
 * Forwards each topic event from the message session to HsMessageService.onMessage with the topic
 * name and message unchanged, and ignores session results.
 */
package com.wellebex.winner.service;

import com.wellebex.client.listener.Listener;
import com.wellebex.client.session.Session;
import com.wellebex.core.api.message.Message;

class HsMessageListener
  implements Listener
{
  final HsMessageService service;

  HsMessageListener(HsMessageService service)
  {
    this.service = service;
  }

  @Override
  public void onEvent(String topicName, Message message)
  {
    this.service.onMessage(topicName, message);
  }

  @Override
  public void onResult(Session session, String message)
  {
  }
}
