package com.wellebex.winner.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.core.listener.PacketListener;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The quote push: the screens showing quotes register here; the stocks of all of them are
 * subscribed with the server (field "101": "codeType-code" joined by commas, with a listener for
 * the pushed frames, as TradeRequests.attachListener does), and each pushed quote (function 101,
 * one row a stock) goes to the screens that show its stock.
 */
public class PushManager {

	public static final int FUNCTION_PUSH = 101;

	private static final List<ListProvider> providers = new CopyOnWriteArrayList<ListProvider>();
	private static Set<String> subscribed = new LinkedHashSet<String>();

	private static final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof Packet && ((Packet) msg.obj).getFunctionId() == FUNCTION_PUSH) {
				Packet p = (Packet) msg.obj;
				if (p.getData() != null && p.getData().length > 0) {
					PushMessage m = new PushMessage(p.getData());
					m.copyHeader(p);
					dispatch(m);
				}
			}
		}
	};

	/** Takes the pushed frames on the connection's thread to the main one. */
	private static final PacketListener listener = new PacketListener() {
		@Override
		public void onPacket(Packet packet) {
			handler.obtainMessage(0, packet).sendToTarget();
		}
	};

	static String key(StockItem item) {
		return item.getCodeType() + "-" + item.getCode();
	}

	/** The stocks the provider shows, whichever getter it implements. */
	static List<StockItem> stocksOf(ListProvider p) {
		List<StockItem> l = p.getStockList();
		if (l == null) l = p.getStockItems();
		if (l == null) l = p.getStocks();
		if (l == null) l = p.getRequestList();
		if (l == null) l = p.getItemList();
		if (l == null) l = p.getValidStocks();
		if (l == null) l = p.getVisibleItems();
		if (l == null) l = p.getPendingRequests();
		if (l == null) l = p.getSubscribeList();
		if (l == null) l = p.getPushStockList();
		if (l == null) l = p.getDataList();
		if (l == null) l = p.getCodeList();
		return l == null ? new ArrayList<StockItem>() : l;
	}

	/** Hands the pushed quote to the provider, whichever push method it implements. */
	static void deliver(ListProvider p, PushMessage m) {
		p.onPushMessage(m);
		p.onPushReceived(m);
		p.onPushData(m);
		p.onNetworkPacket(m);
		p.onDataChanged(m);
		p.onQuoteData(m);
		p.onQuotePush(m);
		p.onDataPush(m);
		p.onRequest(m);
		p.onPush(m);
		p.onQuoteUpdate(m);
	}

	/** Gives the pushed quote to every provider that shows one of its stocks. */
	public static void dispatch(PushMessage message) {
		for (ListProvider p : providers) {
			for (StockItem item : stocksOf(p)) {
				if (item != null && message.contains(item)) {
					deliver(p, message);
					break;
				}
			}
		}
	}

	/** Subscribes the stocks of all providers when they changed since the last time. */
	static synchronized void resubscribeAll() {
		Set<String> wanted = new LinkedHashSet<String>();
		for (ListProvider p : providers) {
			for (StockItem item : stocksOf(p)) {
				if (item != null) {
					wanted.add(key(item));
				}
			}
		}
		if (wanted.equals(subscribed)) {
			return;
		}
		subscribed = wanted;
		StringBuilder sb = new StringBuilder();
		for (String s : wanted) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(s);
		}
		Packet packet = new Packet(QuotePacket.QUOTE_SYSTEM, FUNCTION_PUSH);
		TradeRequests.attachListener(packet, sb.toString(), listener);
		NetworkSender.sendPacket(packet, handler);
	}

	public static void register(ListProvider p) {
		if (!providers.contains(p)) {
			providers.add(p);
		}
		resubscribeAll();
	}

	public static void unregister(ListProvider p) {
		providers.remove(p);
		resubscribeAll();
	}

	public static void release(ListProvider p) {
		unregister(p);
	}

	/** The provider's stocks changed. */
	public static void refresh(ListProvider p) {
		register(p);
	}

	public static void update(ListProvider p) {
		register(p);
	}

	public static void subscribe(ListProvider p) {
		register(p);
	}

	public static void resubscribe(ListProvider p) {
		register(p);
	}

	public static void requestPush(ListProvider p) {
		register(p);
	}

	public static void notifyUpdate(ListProvider p) {
		register(p);
	}

	public static void unsubscribe(ListProvider p) {
		unregister(p);
	}

	public static void addListener(ListProvider p) {
		register(p);
	}

	public static void registerListener(ListProvider p) {
		register(p);
	}

	public static void updateListener(ListProvider p) {
		register(p);
	}

	public static void removeListener(ListProvider p) {
		unregister(p);
	}

	public static void unregisterListener(ListProvider p) {
		unregister(p);
	}

	/** Ends every subscription, at exit. */
	public static synchronized void stop() {
		providers.clear();
		subscribed = new LinkedHashSet<String>();
		handler.removeCallbacksAndMessages(null);
	}
}
