package com.wellebex.sdk.common.core.net;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.core.request.RequestManager;
import com.wellebex.winner.network.NetworkSender;

import java.util.List;

/**
 * The app-wide side of the packet connection: handlers for pushed messages, the server address
 * requests (function 232, "server_type" trade or quote) and the connection status.
 */
public class NetworkManager {
	public static final int FUNCTION_SERVER_ADDRESS = 232;

	private static final NetworkManager instance = new NetworkManager();
	private short status;
	private String currentAddress;

	public static NetworkManager getInstance() {
		return instance;
	}

	/** The handler gets every pushed packet whose function id is one of the given message types. */
	public static void register(List<Short> messageTypes, Handler handler) {
		RequestManager.getInstance().register(messageTypes, handler);
	}

	/** Asks for the address of the trade (primary) or the quote server; returns the request id. */
	public static int requestServerAddress(Handler handler, boolean primary) {
		FieldParser request = new FieldParser(0, FUNCTION_SERVER_ADDRESS);
		request.setField("server_type", primary ? "trade" : "quote");
		return NetworkSender.send(request, handler);
	}

	public static int refresh(Handler handler) {
		return NetworkSender.refresh(handler);
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	/** The address last chosen on the site screen, or the first of the current site list. */
	public String getCurrentAddress() {
		if (currentAddress != null) {
			return currentAddress;
		}
		String sites = NetworkSender.getCurrentSite();
		return sites == null ? null : sites.split(",")[0];
	}

	public void setCurrentAddress(String currentAddress) {
		this.currentAddress = currentAddress;
	}
}
