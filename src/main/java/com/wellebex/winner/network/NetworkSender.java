package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.common.net.quote.request.AutoRefreshRequest;
import com.wellebex.core.comm.model.site.Site;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.core.listener.PacketListener;
import com.wellebex.sdk.net.core.request.RequestManager;
import com.wellebex.sdk.net.protocol.packet.biz.SiteListPacket;

/**
 * Where every screen sends its packets: connects to a site of the settings and sends packets over
 * the {@link RequestManager} connection. Each send returns the request id; the replies reach the
 * given Handler as Messages (what = request id, obj = the reply Packet).
 */
public final class NetworkSender {
	/** The server-information request (About), and the update-information request. */
	public static final int FUNCTION_SERVER_INFO = 232;
	public static final int FUNCTION_UPDATE_INFO = 303;
	public static final int FUNCTION_MARKET_INIT = 5006;

	private static NetworkSender instance;
	private static String currentSite;
	private static int connectType = 1;

	private NetworkSender() {
	}

	/** The sender, or null before the app has set up its connection (init or connect). */
	public static synchronized NetworkSender getInstance() {
		return instance;
	}

	public static NetworkSender getSender() {
		return getInstance();
	}

	public static synchronized void init() {
		if (instance == null) {
			instance = new NetworkSender();
		}
	}

	/**
	 * Connects to the first site of a comma-separated site list that answers, over its tcp port
	 * (connect type 1, network_type "tcp") or its ssl port (0). The site connected to becomes the
	 * first of the current site list.
	 */
	public static boolean connect(String sites, int type) {
		if (sites == null) {
			return false;
		}
		String[] list = sites.split(",");
		for (int i = 0; i < list.length; i++) {
			Site site;
			try {
				site = new Site(list[i]);
			} catch (IllegalArgumentException e) {
				continue;
			}
			if (RequestManager.getInstance().connect(site.getHost(), site.getPort(type))) {
				StringBuilder sb = new StringBuilder(site.getConfig());
				for (int j = 0; j < list.length; j++) {
					if (j != i && list[j].trim().length() > 0) {
						sb.append(',').append(list[j].trim());
					}
				}
				synchronized (NetworkSender.class) {
					currentSite = sb.toString();
					connectType = type;
				}
				init();
				return true;
			}
		}
		return false;
	}

	/** Connects again to the current site. */
	public static boolean reconnect() {
		return connect(currentSite, connectType);
	}

	public static void disconnect() {
		RequestManager.getInstance().close();
	}

	/** Closes the connection; the app connects again from the splash screen. */
	public static void stop() {
		disconnect();
	}

	public static void stopAll() {
		RequestManager.getInstance().shutdown();
	}

	public static boolean isConnected() {
		return RequestManager.getInstance().isConnected();
	}

	// ---- the current site ----

	/** The site list with the site connected to first, or null before any connection. */
	public static synchronized String getCurrentSite() {
		return currentSite;
	}

	public static String getSiteList() {
		return getCurrentSite();
	}

	public static String getServerIps() {
		return getCurrentSite();
	}

	public static String getServerIpList() {
		return getCurrentSite();
	}

	public static String getServerAddresses() {
		return getCurrentSite();
	}

	// ---- sending ----

	public static int send(Packet packet, Handler handler) {
		return RequestManager.getInstance().send(packet, handler);
	}

	public static int send(Packet packet, Handler handler, boolean paged) {
		return send(packet, handler);
	}

	/** Sends with one extra header field (e.g. "wt" = "true"). */
	public static int send(Packet packet, Handler handler, String key, String value) {
		if (key != null) {
			packet.getFields().put(key, value);
		}
		return send(packet, handler);
	}

	public static int send(Packet packet, String key, String value, Handler handler) {
		return send(packet, handler, key, value);
	}

	public static int sendPacket(Packet packet, Handler handler) {
		return send(packet, handler);
	}

	public static int sendRequest(Packet packet, Handler handler) {
		return send(packet, handler);
	}

	public static int sendQuoteRequest(Packet packet, Handler handler) {
		return send(packet, handler);
	}

	public static int sendDirect(Packet packet, Handler handler) {
		return send(packet, handler);
	}

	public static int sendTrade(Packet packet, Handler handler, boolean paged) {
		return send(packet, handler);
	}

	/** As sendTrade; the tag stays on the packet for whoever reads it back. */
	public static int sendTrade(Packet packet, Handler handler, boolean paged, String tag) {
		packet.setTag(tag);
		return send(packet, handler);
	}

	/** Sends an auto-refreshing request now; it keeps sending itself until cancelled. */
	public static void send(AutoRefreshRequest request) {
		if (request != null) {
			request.sendRequest();
		}
	}

	public static void cancel(AutoRefreshRequest request) {
		if (request != null) {
			request.stopAutoRefresh();
		}
	}

	public static void cancelRequest(AutoRefreshRequest request) {
		cancel(request);
	}

	public static void removeAutoPush(AutoRefreshRequest request) {
		cancel(request);
	}

	/** Forgets a request: its reply, when it comes, is dropped. */
	public static void cancel(int requestId) {
		RequestManager.getInstance().cancel(requestId);
	}

	public static boolean isSuccess(Packet packet) {
		return packet != null && packet.getReturnCode() == 0;
	}

	// ---- pushes ----

	public static void addPacketListener(PacketListener listener) {
		RequestManager.getInstance().addPacketListener(listener);
	}

	public static void addAutoPush(PacketListener listener) {
		addPacketListener(listener);
	}

	public static void removeAutoPush(PacketListener listener) {
		RequestManager.getInstance().removePacketListener(listener);
	}

	/** The handler gets the packets that the server pushes unasked. */
	public static void registerHandler(Handler handler) {
		RequestManager.getInstance().registerPushHandler(handler);
	}

	// ---- requests of the connection itself ----

	/** Asks the server for its site list (function 1008). */
	public static int requestServerAddress(Handler handler) {
		return send(new SiteListPacket(), handler);
	}

	public static void refreshServerIps() {
		requestServerAddress(null);
	}

	public static void requestUpdateInfo() {
		send(new FieldParser(0, FUNCTION_UPDATE_INFO), null);
	}

	/** Asks again for the markets' trading information (function 5006). */
	public static int refresh(Handler handler) {
		return send(new FieldParser(0, FUNCTION_MARKET_INIT), handler);
	}

	// ---- traffic ----

	public static long getTotalFlow() {
		return RequestManager.getInstance().getTotalFlow();
	}

	public static void resetFlowStatistics() {
		RequestManager.getInstance().resetFlow();
	}
}
