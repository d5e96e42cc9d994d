package com.wellebex.client.listener;

import com.wellebex.client.exception.NetworkException;
import com.wellebex.client.session.Session;

public interface Processor {
	public int mapCode(int requestCode) throws NetworkException;

	public int dispatch(Session session, int sessionId) throws NetworkException;
}
