package com.wellebex.core.comm.impl.client;

import com.wellebex.core.comm.base.connection.Connection;
import com.wellebex.core.comm.base.connection.ConnectionListener;
import com.wellebex.core.comm.base.exception.ConnectionException;
import com.wellebex.core.comm.model.site.Site;
import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.sdk.comm.net.event.Packet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A socket connection to the first reachable site of its list, in the app's frame format
 * (int length, then {@link Packet#toBytes()}). A packet holding bodies sends each body as its own
 * frame under the holder's request id. A reply goes to the handler its request was sent with;
 * any other packet goes to the connection handler. A lost connection is reopened when
 * auto reconnect is on, up to the reconnect count (0: no limit), and the listener is told.
 */
public class DefaultConnection implements Connection {
	private static final AtomicInteger REQUEST_IDS = new AtomicInteger(1);

	private final List<Site> sites = new ArrayList<Site>();
	private final Map<Integer, AbstractHandler> pending = new ConcurrentHashMap<Integer, AbstractHandler>();
	private int timeout = 10000;
	private int reconnectCount;
	private boolean autoReconnect;
	private int heartbeatTimeout;
	private int heartbeatInterval;
	private ConnectionListener listener;
	private AbstractHandler connectionHandler;
	private volatile Socket socket;
	private volatile DataOutputStream out;
	private volatile boolean closed;

	@Override
	public void setSites(List sites) {
		this.sites.clear();
		if (sites != null) {
			for (Object o : sites) {
				if (o instanceof Site) {
					this.sites.add((Site) o);
				}
			}
		}
	}

	@Override
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	@Override
	public void setReconnectCount(int count) {
		this.reconnectCount = count;
	}

	@Override
	public void setAutoReconnect(boolean autoReconnect) {
		this.autoReconnect = autoReconnect;
	}

	public void setHeartbeatTimeout(int seconds) {
		this.heartbeatTimeout = seconds;
	}

	public void setHeartbeatInterval(int seconds) {
		this.heartbeatInterval = seconds;
	}

	@Override
	public void setConnectionListener(ConnectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void setConnectionHandler(AbstractHandler handler) {
		this.connectionHandler = handler;
	}

	@Override
	public void connect() throws ConnectionException {
		if (sites.isEmpty()) {
			throw new ConnectionException("no site to connect to");
		}
		closed = false;
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = open();
				if (listener != null) {
					listener.onConnectResult(DefaultConnection.this, ok);
				}
				if (ok) {
					receive();
				}
			}
		}, "DefaultConnection");
		t.setDaemon(true);
		t.start();
	}

	/** Opens a socket to the first site that answers. */
	private boolean open() {
		for (Site site : sites) {
			try {
				Socket s = new Socket();
				s.connect(new InetSocketAddress(site.getHost(), site.getTcpPort()), timeout > 0 ? timeout : 10000);
				if (heartbeatTimeout > 0) {
					s.setSoTimeout(heartbeatTimeout * 1000 * 2);
				}
				socket = s;
				out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
				return true;
			} catch (IOException e) {
				// try the next site
			}
		}
		return false;
	}

	private void receive() {
		int tries = 0;
		while (!closed) {
			try {
				DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
				while (!closed) {
					int len = in.readInt();
					byte[] frame = new byte[len];
					in.readFully(frame);
					dispatch(Packet.fromBytes(frame));
				}
			} catch (IOException e) {
				closeSocket();
				if (closed) {
					return;
				}
				if (listener != null) {
					listener.onDisconnect(this);
				}
				tries++;
				if (!autoReconnect || (reconnectCount > 0 && tries > reconnectCount) || !open()) {
					return;
				}
			}
		}
	}

	private void dispatch(Packet packet) {
		AbstractHandler h = pending.remove(packet.getRequestId());
		if (h == null) {
			h = connectionHandler;
		}
		if (packet.getReturnCode() != 0 && listener != null) {
			listener.onErrorCode(packet.getReturnCode());
		}
		if (h != null) {
			h.handle(packet);
		}
	}

	@Override
	public void send(Packet packet, AbstractHandler responseHandler) {
		if (packet.getRequestId() == 0) {
			packet.setRequestId(REQUEST_IDS.getAndIncrement());
		}
		if (responseHandler != null) {
			pending.put(packet.getRequestId(), responseHandler);
		}
		send(packet);
	}

	@Override
	public void send(Packet packet) {
		if (packet == null) {
			return;
		}
		if (packet.getRequestId() == 0) {
			packet.setRequestId(REQUEST_IDS.getAndIncrement());
		}
		List<Packet> frames = packet.getBodies().isEmpty() ? java.util.Collections.singletonList(packet) : packet.getBodies();
		DataOutputStream o = out;
		if (o == null) {
			return;
		}
		try {
			synchronized (this) {
				for (Packet p : frames) {
					if (p != packet) {
						p.setRequestId(packet.getRequestId());
					}
					byte[] b = p.toBytes();
					o.writeInt(b.length);
					o.write(b);
				}
				o.flush();
			}
		} catch (IOException e) {
			closeSocket();
		}
	}

	private void closeSocket() {
		Socket s = socket;
		socket = null;
		out = null;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	@Override
	public void close() {
		closed = true;
		closeSocket();
		pending.clear();
	}

	public int getHeartbeatInterval() {
		return heartbeatInterval;
	}
}
