package com.wellebex.client.listener;

import com.wellebex.client.session.Session;
import com.wellebex.core.api.message.Message;

public interface Listener {
	public void onResult(Session session, String message);

	public void onEvent(String topicName, Message message);
}
