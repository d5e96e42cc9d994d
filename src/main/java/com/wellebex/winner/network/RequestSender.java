package com.wellebex.winner.network;

import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Sends a screen's request: a trade packet through TradeRequests, which adds the account's common
 * params, any other packet straight through NetworkSender. Returns the request id.
 */
public final class RequestSender {
	private RequestSender() {
	}

	public static int send(Packet request, Handler handler, boolean paged) {
		if (request instanceof TradePacket) {
			return TradeRequests.sendTradeRequest((TradePacket) request, handler, paged);
		}
		return NetworkSender.send(request, handler);
	}

	public static int sendRequest(Packet request, Handler handler, boolean paged) {
		return send(request, handler, paged);
	}

	public static int sendTradeRequest(Packet request, Handler handler) {
		return send(request, handler, false);
	}
}
