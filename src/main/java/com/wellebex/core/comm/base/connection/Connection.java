package com.wellebex.core.comm.base.connection;

import com.wellebex.core.comm.base.exception.ConnectionException;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.net.model.SiteInfo;

import java.util.List;

/**
 * A long connection to one of a list of sites.
 */
public interface Connection {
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
