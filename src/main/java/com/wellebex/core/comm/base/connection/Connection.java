package com.wellebex.core.comm.base.connection;

import com.wellebex.core.comm.base.exception.ConnectionException;
import com.wellebex.core.net.channel.handler.SessionFactory;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.net.model.SiteInfo;

import java.util.List;

/**
 * A long connection to one of a list of sites, over which the message-centre sessions are opened.
 */
public interface Connection extends SessionFactory {
	void setSites(List<SiteInfo> sites);

	void setTimeout(int timeout);

	void setReconnectCount(int count);

	void setAutoReconnect(boolean autoReconnect);

	void setConnectionListener(ConnectionListener listener);

	/** Starts connecting; the listener is told the result. */
	void connect() throws ConnectionException;

	void send(Packet packet);

	void close();
}
