/*
 * Holds the client's process-wide network state in static fields and guards setup and teardown
 * with one lock. initialize creates both handlers, initialises SyncSender with the session factory
 * and loads the topic registry. It then builds the shared message ring buffer and starts a receive
 * thread that drains it and a send thread that ticks subscribers. openSession needs initialize
 * first and creates one cached subscriber, registering it with both threads. shutdown stops the
 * threads and drops the queue so initialize can run again.
 */
package com.wellebex.client;

import com.wellebex.client.exception.BusinessException;
import com.wellebex.client.exception.NetworkException;
import com.wellebex.client.listener.Listener;
import com.wellebex.client.listener.Processor;
import com.wellebex.client.runtime.ErrorTable;
import com.wellebex.client.runtime.RingBuffer;
import com.wellebex.client.runtime.SyncSender;
import com.wellebex.client.runtime.TopicRegistry;
import com.wellebex.client.session.ReceiveThread;
import com.wellebex.client.session.SendThread;
import com.wellebex.client.session.TopicSubscriber;
import com.wellebex.core.api.message.Message;
import com.wellebex.core.net.channel.error.ChannelException;
import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.core.net.channel.handler.SessionFactory;

public class NetworkManager {
	public static TopicRegistry hostManager;

	public static ResponseHandler responseHandler;
	public static AbstractHandler connectionHandler;

	private static boolean initialized;

	private static boolean stopped;

	public static Processor processor;

	/**
	 * Shared by ConnectionHandler, ResponseHandler and the receive thread; it is null whenever the
	 * manager is not initialized.
	 */
	public static RingBuffer<Message> pendingQueue;

	public static ReceiveThread receiveThread;
	public static SendThread sendThread;

	private static int sequence;

	public static String hostName;

	/**
	 * Serialises initialize, openSession and shutdown; nextSequence locks on the class instead, so
	 * it is not ordered with them.
	 */
	private static Object lock = new Object();

	private static ErrorTable errorTable;

	static {
		hostManager = null;

		responseHandler = null;
		connectionHandler = null;
		initialized = false;
		stopped = false;

		processor = null;

		pendingQueue = null;

		receiveThread = null;
		sendThread = null;

		sequence = 0;

		hostName = null;

		errorTable = null;
	}

	public static Processor openSession(String hostName,
			Listener listener, int timeout) throws NetworkException {
		synchronized (lock) {
			Processor ret = null;

			// Before initialize, or after shutdown, callers get null rather than an exception.
			if (initialized == false) {
				ret = null;
			} else {
				// Only the first successful call builds a subscriber; later calls return the
				// cached one and ignore their hostName, listener and timeout.
				if (processor == null) {
					if ((hostName == null) || (hostName.length() <= 0)|| hostName.equals("")) {
						throw new NetworkException("");
					}

					if (listener == null) {
						throw new NetworkException("");
					}

					TopicSubscriber subscriber = new TopicSubscriber(hostName, listener);
					// Registered before waiting so that messages the receive thread routes by this
					// sessionId can reach the subscriber during the wait.
					receiveThread.addPending(subscriber.sessionId, subscriber);
					int errorCode = subscriber.waitForResult(timeout);
					if (errorCode != 0) {
						// A nonzero code undoes the registration so the receive thread stops
						// routing to this subscriber, and it is never given to the send thread.
						receiveThread.removePending(subscriber.sessionId);

						throw new NetworkException("\ufffd\ufffd\ufffd\ufffd\ufffd\u07f3\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+ String.valueOf(errorCode));
					}

					// Only a subscriber whose wait returned 0 is handed to the send thread, which
					// ticks it about every 100 ms.
					sendThread.addPending(subscriber.sessionId, subscriber);
					processor = subscriber;
				}

				ret = processor;
			}
			return ret;
		}
	}

	public static void shutdown() {
		synchronized (lock) {
			// The stopped flag makes repeat calls do nothing until initialize clears it.
			if (stopped == false) {
				stopped = true;

				SyncSender.reset();

				if (receiveThread != null) {
					// Threads are only flagged and not joined; each exits at its next loop check,
					// after finishing its current poll or sleep.
					receiveThread.stopRunning();
				}

				if (sendThread != null) {
					sendThread.stopRunning();
				}

				// hostManager, both handlers and errorTable stay set; a later initialize reuses
				// the first three and builds a new ErrorTable.
				processor = null;
				receiveThread = null;
				sendThread = null;

				if (pendingQueue != null) {
					pendingQueue.clear();
					pendingQueue = null;
				}

				initialized = false;
			}
		}
	}

	public static void initialize(SessionFactory sessionFactory, int timeout) throws BusinessException {
		synchronized (lock) {
			// Calls made while already initialized do nothing, and their timeout is ignored.
			if (initialized == false) {
				if (sessionFactory == null) {
					throw new BusinessException("NetworkManager\u03aanull\ufffd\ufffd");
				}

				stopped = false;

				if (responseHandler == null) {
					responseHandler = new ResponseHandler();
				}

				if (connectionHandler == null) {
					connectionHandler = new ConnectionHandler();
				}

				// A channel failure is rethrown as BusinessException with initialized still false,
				// so the call can be retried.
				try {
					SyncSender.init(sessionFactory);
				} catch (ChannelException e) {
					throw new BusinessException("");
				}

				if (hostManager == null) {
					hostManager = new TopicRegistry();
				}

				hostManager.load(timeout);

				// The queue and both threads are built fresh on each initialize; the receive
				// thread gets this queue, the same one the handlers reach through the static
				// field.
				pendingQueue = new RingBuffer<Message>(10000);
				receiveThread = new ReceiveThread(pendingQueue);
				sendThread = new SendThread();

				receiveThread.start();
				sendThread.start();

				errorTable = new ErrorTable();

				errorTable.initialize(0);

				// Set last, so openSession treats the manager as ready only once every step above
				// has finished without throwing.
				initialized = true;
			}
		}
	}

	/**
	 * Returns 1 on the first call and counts up by one; past Integer.MAX_VALUE it wraps to
	 * Integer.MIN_VALUE, and shutdown does not reset it.
	 */
	public static synchronized int nextSequence() {
		sequence++;
		return sequence;
	}

}
