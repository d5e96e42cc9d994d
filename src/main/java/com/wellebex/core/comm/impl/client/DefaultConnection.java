/*
 * Holds one socket at a time. connect runs open on a daemon thread, open starts a reader thread
 * for each socket it makes, and one heartbeat thread writes beats, spots silence and reconnects.
 * The socket field decides everything: each reader loops only while its own socket is current, and
 * lost, checked against that field, tears a socket down once. Writes, open and teardown share the
 * object lock.
 */
package com.wellebex.core.comm.impl.client;

import android.util.Log;

import com.wellebex.core.comm.base.connection.Connection;
import com.wellebex.core.comm.base.connection.ConnectionListener;
import com.wellebex.core.comm.base.exception.ConnectionException;
import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.net.model.SiteInfo;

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

/**
 * The message-centre connection: a socket to the first of its sites that answers, carrying the
 * same frames as the packet connection ({@code int} length + {@link Packet#toBytes()}). A reply
 * (its field "11", the request number, set) goes to the handler it was sent with; anything else
 * to the connection handler. Every heartbeat interval a heartbeat frame (function id 0) goes out;
 * when nothing has come for the heartbeat timeout the connection counts as lost, and with
 * auto-reconnect it is made again at the next beat.
 */
public class DefaultConnection implements Connection {
	private static final String TAG = "DefaultConnection";

	/**
	 * Copied in setSites, so later changes to the caller's list are not seen.
	 */
	private List<SiteInfo> sites = new ArrayList<SiteInfo>();
	private int timeout = 5000;
	/**
	 * Reconnect attempts allowed in a row, with zero or less meaning no limit; reconnects counts
	 * the attempts since the last success.
	 */
	private int reconnectCount;
	private int reconnects;
	private boolean autoReconnect;
	private int heartbeatTimeout = 60;
	private int heartbeatInterval = 30;
	private ConnectionListener listener;
	private AbstractHandler connectionHandler;
	/**
	 * The handler of the latest send, used for a reply whose request number has no entry of its
	 * own.
	 */
	private AbstractHandler responseHandler;
	private final Map<Integer, AbstractHandler> responseHandlers = new ConcurrentHashMap<Integer, AbstractHandler>();

	private volatile Socket socket;
	private DataOutputStream out;
	private volatile long lastReceived;
	private volatile boolean closed;
	private Thread beat;

	@Override
	public void setSites(List<SiteInfo> sites) {
		this.sites = new ArrayList<SiteInfo>(sites);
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

	/** Seconds without anything received after which the connection counts as lost. */
	public void setHeartbeatTimeout(int seconds) {
		this.heartbeatTimeout = seconds;
	}

	/** Seconds between two heartbeats. */
	public void setHeartbeatInterval(int seconds) {
		// Zero or negative values are ignored and the previous interval is kept.
		if (seconds > 0) {
			this.heartbeatInterval = seconds;
		}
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
				// The heartbeat thread starts only after a successful open, so a failed first
				// connect leaves no automatic reconnecting.
				if (ok) {
					startBeat();
				}
			}
		}, "message-connect");
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Tries the sites in list order and keeps the first that accepts within timeout. With three
	 * sites where only the second answers, the first socket is closed and the second is used.
	 * Returns false when none answers.
	 */
	private synchronized boolean open() {
		for (SiteInfo site : sites) {
			Socket s = new Socket();
			try {
				s.connect(new InetSocketAddress(site.getHost(), site.getTcpPort()), timeout);
				out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
				socket = s;
				// Restarts the silence clock, so the heartbeat timeout counts from this connect
				// and not from the previous socket's last frame.
				lastReceived = System.currentTimeMillis();
				final Socket reading = s;
				Thread reader = new Thread(new Runnable() {
					@Override
					public void run() {
						read(reading);
					}
				}, "message-reader");
				reader.setDaemon(true);
				reader.start();
				return true;
			} catch (IOException e) {
				try {
					s.close();
				} catch (IOException ignored) {
					// closing anyway
				}
			}
		}
		return false;
	}

	private void read(Socket s) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			// Runs only while this socket is current; once it is lost or replaced, the old reader
			// stops at its next frame or read error.
			while (s == socket) {
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				lastReceived = System.currentTimeMillis();
				Packet p = Packet.fromBytes(frame);
				// An empty frame with function id 0, the heartbeat form, only refreshes
				// lastReceived and reaches no handler.
				if (p.getFunctionId() == 0 && p.getFields().isEmpty()) {
					continue;
				}
				// A frame with no request number goes to the connection handler. A registered
				// handler is removed on use, so it serves one reply, and an unknown number falls
				// back to responseHandler.
				int requestNo = p.getIntField("11");
				AbstractHandler h = connectionHandler;
				if (requestNo != 0) {
					h = responseHandlers.remove(requestNo);
					if (h == null) {
						h = responseHandler;
					}
				}
				if (h != null) {
					h.handle(p);
				}
			}
		} catch (IOException e) {
			Log.w(TAG, "connection lost: " + e);
		}
		lost(s);
	}

	private void lost(Socket s) {
		synchronized (this) {
			// Only the current socket is torn down, so a second call for the same socket, or an
			// older one, does nothing.
			if (s != socket) {
				return;
			}
			socket = null;
			try {
				s.close();
			} catch (IOException ignored) {
				// closing anyway
			}
		}
		if (listener != null && !closed) {
			listener.onDisconnect(this);
		}
	}

	private void startBeat() {
		if (beat != null) {
			return;
		}
		beat = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!closed) {
					try {
						Thread.sleep(heartbeatInterval * 1000L);
					} catch (InterruptedException e) {
						return;
					}
					beat();
				}
			}
		}, "message-heartbeat");
		beat.setDaemon(true);
		beat.start();
	}

	private void beat() {
		Socket s = socket;
		if (s == null) {
			// Reconnects only when there is no socket. With reconnectCount 3, three failed beats
			// leave reconnects at 3 and no further attempt is made; a success resets it to 0.
			if (autoReconnect && !closed && (reconnectCount <= 0 || reconnects < reconnectCount)) {
				reconnects++;
				if (open()) {
					reconnects = 0;
				}
			}
			return;
		}
		// With a 60-second timeout, a last frame at second 100 and a beat at second 161 mark the
		// connection lost.
		if (System.currentTimeMillis() - lastReceived > heartbeatTimeout * 1000L) {
			lost(s);
			return;
		}
		write(new Packet(0, 0));
	}

	@Override
	public void send(Packet packet, AbstractHandler handler) {
		// Replaced on every send, so a send without a handler clears the fallback.
		responseHandler = handler;
		if (handler != null) {
			int requestNo = packet.getIntField("11");
			if (requestNo != 0) {
				responseHandlers.put(requestNo, handler);
			}
			for (Packet body : packet.getBodies()) {
				int bodyNo = body.getIntField("11");
				if (bodyNo != 0) {
					responseHandlers.put(bodyNo, handler);
				}
			}
		}
		send(packet);
	}

	/** Sends the packet, or each packet added to it with addBody. */
	@Override
	public void send(Packet packet) {
		// A packet with bodies is not itself written; each body goes out as its own frame.
		if (packet.getBodies().isEmpty()) {
			write(packet);
		} else {
			for (Packet body : packet.getBodies()) {
				write(body);
			}
		}
	}

	/**
	 * Each frame goes out whole under the lock. Without a socket the packet is dropped with error
	 * code -1, and a write failure is only logged, leaving loss detection to the reader.
	 */
	private void write(Packet packet) {
		byte[] payload = packet.toBytes();
		synchronized (this) {
			if (socket == null) {
				if (listener != null) {
					listener.onErrorCode(-1);
				}
				return;
			}
			try {
				out.writeInt(payload.length);
				out.write(payload);
				out.flush();
			} catch (IOException e) {
				Log.w(TAG, "send failed: " + e);
			}
		}
	}

	@Override
	public void close() {
		// Set first, so that lost skips onDisconnect and the heartbeat loop stops.
		closed = true;
		Socket s = socket;
		if (s != null) {
			lost(s);
		}
		if (beat != null) {
			beat.interrupt();
			beat = null;
		}
	}
}
