package com.wellebex.sdk.net.core.request;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.net.error.ErrorMessages;
import com.wellebex.sdk.net.core.config.SdkConfig;
import com.wellebex.sdk.net.core.listener.PacketListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The socket connection that carries the packets: one TCP connection to the current site, frames
 * of {@code int length} + {@link Packet#toBytes()}. Each request gets a request id; the replies
 * carrying that id go to the request's Handler as a Message (what = request id, obj = the reply
 * Packet). A frame whose id matches no request is a push: it goes to the PacketListeners and to
 * the handlers registered for its function id. A frame with function id {@link #HEARTBEAT} keeps
 * the connection alive and is sent every {@link SdkConfig#getIntervalTime()} ms.
 * <p>
 * Errors reach the handler as a reply with return code -1 and the error number
 * {@link ErrorMessages#CONNECT_FAILED} (no connection), {@link ErrorMessages#CONNECT_TIMEOUT}
 * (connecting timed out) or {@link ErrorMessages#REQUEST_TIMEOUT} (no reply in
 * {@link SdkConfig#getTimeout()} ms).
 */
public class RequestManager {
	private static final String TAG = "RequestManager";
	public static final int HEARTBEAT = 0;
	public static final int QUOTE_LIST = 36862;
	private static final int CONNECT_TIMEOUT_MS = 5000;
	private static final int MAX_FRAME = 16 * 1024 * 1024;

	private static RequestManager instance;

	private final Object writeLock = new Object();
	private final Map<Integer, Pending> pending = new ConcurrentHashMap<Integer, Pending>();
	private final List<PacketListener> listeners = new CopyOnWriteArrayList<PacketListener>();
	private final Map<Integer, List<Handler>> typeHandlers = new ConcurrentHashMap<Integer, List<Handler>>();
	private final List<Handler> pushHandlers = new CopyOnWriteArrayList<Handler>();
	private ScheduledExecutorService timer;
	private ExecutorService writer;

	private volatile Socket socket;
	private DataOutputStream out;
	private String host;
	private int port;
	private int sequence;
	private long sentBytes;
	private long receivedBytes;
	private long lastSent;

	private static class Pending {
		final Packet request;
		final Handler handler;
		int remaining;
		final long deadline;

		Pending(Packet request, Handler handler, int remaining, long deadline) {
			this.request = request;
			this.handler = handler;
			this.remaining = remaining;
			this.deadline = deadline;
		}
	}

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	// ---- connection ----

	/** Connects to host:port, closing any earlier connection; false when it cannot be made. */
	public synchronized boolean connect(String host, int port) {
		close();
		this.host = host;
		this.port = port;
		return open() == 0;
	}

	/** Opens the socket to the last host; 0, or the error number of the failure. */
	private synchronized int open() {
		if (isConnected()) {
			return 0;
		}
		if (host == null || port <= 0) {
			return ErrorMessages.CONNECT_FAILED;
		}
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
			s.setTcpNoDelay(true);
			out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			socket = s;
		} catch (SocketTimeoutException e) {
			closeQuietly(s);
			return ErrorMessages.CONNECT_TIMEOUT;
		} catch (IOException e) {
			closeQuietly(s);
			Log.w(TAG, "connect " + host + ":" + port + " failed: " + e);
			return ErrorMessages.CONNECT_FAILED;
		}
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				readLoop(s);
			}
		}, "packet-reader");
		reader.setDaemon(true);
		reader.start();
		startTimer();
		return 0;
	}

	public boolean isConnected() {
		Socket s = socket;
		return s != null && s.isConnected() && !s.isClosed();
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	/** Closes the socket; the requests still waiting get the connection error. */
	public synchronized void close() {
		Socket s = socket;
		socket = null;
		if (s != null) {
			closeQuietly(s);
		}
		failAll(ErrorMessages.CONNECT_FAILED);
	}

	/** Closes the connection and stops the timers, forgetting the listeners. */
	public synchronized void shutdown() {
		close();
		if (timer != null) {
			timer.shutdownNow();
			timer = null;
		}
		if (writer != null) {
			writer.shutdown();
			writer = null;
		}
		listeners.clear();
		typeHandlers.clear();
		pushHandlers.clear();
	}

	private static void closeQuietly(Socket s) {
		try {
			s.close();
		} catch (IOException ignored) {
			// closing anyway
		}
	}

	// ---- sending ----

	public synchronized int nextRequestId() {
		sequence++;
		// Handlers use some Message.what values of their own (825, 9994 and up).
		if (sequence == 825) {
			sequence++;
		}
		if (sequence >= 9994) {
			sequence = 1;
		}
		return sequence;
	}

	/**
	 * Sends a packet, or each packet added to it with addBody, under one new request id, and
	 * returns that id. The replies go to the handler (which may be null).
	 */
	public int send(Packet packet, Handler handler) {
		final int id = nextRequestId();
		final List<Packet> frames = new ArrayList<Packet>();
		flatten(packet, frames);
		packet.setRequestId(id);
		long deadline = System.currentTimeMillis() + SdkConfig.getInstance().getTimeout();
		pending.put(id, new Pending(frames.get(0), handler, frames.size(), deadline));
		writer().execute(new Runnable() {
			@Override
			public void run() {
				int error = open();
				if (error != 0) {
					fail(id, error);
					return;
				}
				try {
					for (Packet frame : frames) {
						frame.setRequestId(id);
						write(frame);
					}
				} catch (IOException e) {
					Log.w(TAG, "send failed: " + e);
					close();
				}
			}
		});
		return id;
	}

	/**
	 * A holder's frames: itself when it holds no bodies, else one frame per body, each with the
	 * holder's fields. A body holding bodies of its own (a QuoteBundle) goes as one quote list
	 * (36862): a row per part, its "function_id" and its whole frame in Base64 ("item").
	 */
	private static void flatten(Packet packet, List<Packet> frames) {
		if (packet.getBodies().isEmpty()) {
			frames.add(packet);
			return;
		}
		for (Packet body : packet.getBodies()) {
			body.getFields().putAll(packet.getFields());
			frames.add(body.getBodies().isEmpty() ? body : quoteList(body));
		}
	}

	private static Packet quoteList(Packet bundle) {
		List<Packet> parts = new ArrayList<Packet>();
		flatten(bundle, parts);
		QuotePacket list = new QuotePacket(QuotePacket.QUOTE_SYSTEM, QUOTE_LIST);
		for (Packet part : parts) {
			if (list.getRowCount() > 0) {
				list.appendRow();
			}
			list.setField("function_id", String.valueOf(part.getFunctionId()));
			list.setField("item", Base64.getEncoder().encodeToString(part.toBytes()));
		}
		list.getFields().putAll(bundle.getFields());
		return list;
	}

	/** The thread that opens the socket and writes, so that no caller waits on the network. */
	private synchronized ExecutorService writer() {
		if (writer == null) {
			writer = Executors.newSingleThreadExecutor(daemon("packet-writer"));
		}
		return writer;
	}

	private static ThreadFactory daemon(final String name) {
		return new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, name);
				t.setDaemon(true);
				return t;
			}
		};
	}

	private void write(Packet packet) throws IOException {
		byte[] payload = packet.toBytes();
		synchronized (writeLock) {
			DataOutputStream o = out;
			if (o == null) {
				throw new IOException("not connected");
			}
			o.writeInt(payload.length);
			o.write(payload);
			o.flush();
			sentBytes += payload.length + 4;
			lastSent = System.currentTimeMillis();
		}
		if (SdkConfig.getInstance().isDebug()) {
			Log.d(TAG, "sent " + packet);
		}
	}

	/** Forgets a request: its replies are dropped when they come. */
	public void cancel(int requestId) {
		pending.remove(requestId);
	}

	// ---- receiving ----

	private void readLoop(Socket s) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (s == socket) {
				int len = in.readInt();
				if (len < 0 || len > MAX_FRAME) {
					throw new IOException("bad frame length " + len);
				}
				byte[] payload = new byte[len];
				in.readFully(payload);
				receivedBytes += len + 4;
				dispatch(Packet.fromBytes(payload));
			}
		} catch (IOException e) {
			if (s == socket) {
				Log.w(TAG, "connection lost: " + e);
			}
		}
		synchronized (this) {
			if (s == socket) {
				close();
			}
		}
	}

	void dispatch(Packet reply) {
		if (reply.getFunctionId() == HEARTBEAT && reply.getRequestId() == 0) {
			return;
		}
		Pending p = pending.get(reply.getRequestId());
		if (p != null && reply.getRequestId() != 0) {
			synchronized (p) {
				p.remaining--;
				if (p.remaining <= 0) {
					pending.remove(reply.getRequestId());
				}
			}
			deliver(p.handler, asReply(p.request, reply));
			return;
		}
		for (PacketListener l : listeners) {
			l.onPacket(reply);
		}
		List<Handler> hs = typeHandlers.get(reply.getFunctionId());
		if (hs != null) {
			for (Handler h : hs) {
				deliver(h, reply);
			}
		}
		for (Handler h : pushHandlers) {
			deliver(h, reply);
		}
	}

	/** A reply as its callers cast it: a QuotePacket for a quote request, else a ResponseEvent. */
	private static Packet asReply(Packet request, Packet reply) {
		return request instanceof QuotePacket ? asQuote(reply) : new ResponseEvent(reply);
	}

	private static Packet asQuote(Packet reply) {
		QuotePacket q = new QuotePacket(reply.getBody());
		q.copyHeader(reply);
		q.getFields().putAll(reply.getFields());
		return q;
	}

	private static void deliver(Handler handler, Packet packet) {
		if (handler != null) {
			Message msg = handler.obtainMessage(packet.getRequestId(), packet);
			handler.sendMessage(msg);
		}
	}

	private void fail(int requestId, int errorNo) {
		Pending p = pending.remove(requestId);
		if (p == null) {
			return;
		}
		Packet error = new Packet(p.request.getSystemNo(), p.request.getFunctionId());
		error.setSubSystemNo(p.request.getSubSystemNo());
		error.setRequestId(requestId);
		error.setError(-1, String.valueOf(errorNo), ErrorMessages.getMessage(errorNo));
		deliver(p.handler, asReply(p.request, error));
	}

	private void failAll(int errorNo) {
		for (Integer id : new ArrayList<Integer>(pending.keySet())) {
			fail(id, errorNo);
		}
	}

	// ---- listeners ----

	public void addPacketListener(PacketListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removePacketListener(PacketListener listener) {
		listeners.remove(listener);
	}

	/** The handler gets every pushed packet whose function id is one of the given ones. */
	public void register(Collection<? extends Number> functionIds, Handler handler) {
		for (Number n : functionIds) {
			int id = n.intValue();
			List<Handler> hs = typeHandlers.get(id);
			if (hs == null) {
				hs = new CopyOnWriteArrayList<Handler>();
				typeHandlers.put(id, hs);
			}
			if (!hs.contains(handler)) {
				hs.add(handler);
			}
		}
	}

	/** The handler gets every pushed packet. */
	public void registerPushHandler(Handler handler) {
		if (handler != null && !pushHandlers.contains(handler)) {
			pushHandlers.add(handler);
		}
	}

	// ---- traffic ----

	public long getTotalFlow() {
		return sentBytes + receivedBytes;
	}

	public void resetFlow() {
		sentBytes = 0;
		receivedBytes = 0;
	}

	// ---- timeouts and heartbeat ----

	private synchronized void startTimer() {
		if (timer != null) {
			return;
		}
		timer = Executors.newSingleThreadScheduledExecutor(daemon("packet-timer"));
		timer.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				tick();
			}
		}, 200, 200, TimeUnit.MILLISECONDS);
	}

	void tick() {
		long now = System.currentTimeMillis();
		Set<Integer> expired = new HashSet<Integer>();
		for (Iterator<Map.Entry<Integer, Pending>> it = pending.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Integer, Pending> e = it.next();
			if (e.getValue().deadline <= now) {
				expired.add(e.getKey());
			}
		}
		for (Integer id : expired) {
			fail(id, ErrorMessages.REQUEST_TIMEOUT);
		}
		if (isConnected() && now - lastSent >= SdkConfig.getInstance().getIntervalTime()) {
			try {
				write(new Packet(0, HEARTBEAT));
			} catch (IOException e) {
				close();
			}
		}
	}
}
