package com.wellebex.winner.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.TradeQuoteServer;

/**
 * Test helper: the stand-in server on port 0, NetworkSender connected to its site, and the
 * account logged in (200) and made current as the login screen's handler does, so that trade
 * screens find their session.
 */
public class StandinSession {
	public final TradeQuoteServer server;

	public StandinSession(int tradeType) throws Exception {
		server = TradeQuoteServer.start(0);
		assertTrue(NetworkSender.connect(server.getSite(), 1));
		TradePacket login = new TradePacket(103, 200);
		login.putParam("fund_account", TradeQuoteServer.FUND_ACCOUNT);
		login.putParam("password", TradeQuoteServer.PASSWORD);
		FieldParser para = new FieldParser(call(login).getMessageBody());
		Map<String, String> session = new HashMap<String, String>();
		for (String key : new String[] {"fund_account", "client_name", "branch_no", "client_id", "SessionNo", "UserCode"}) {
			session.put(key, para.getString(key));
		}
		session.put("op_branch_no", para.getString("branch_no"));
		session.put("password", TradeQuoteServer.PASSWORD);
		AppCore.getInstance().getStockDataManager().setCurrentAccount(new AccountInfo(session, new AccountBranch(tradeType, "")), true);
	}

	public void close() throws Exception {
		NetworkSender.stopAll();
		server.close();
	}

	/** Runs the main looper until done holds, failing after five seconds. */
	public static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	/** Sends a request and returns its reply. */
	public static Packet call(Packet request) throws Exception {
		final Packet[] reply = new Packet[1];
		NetworkSender.send(request, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				reply[0] = (Packet) msg.obj;
			}
		});
		await(new Callable<Boolean>() {
			public Boolean call() {
				return reply[0] != null;
			}
		});
		return reply[0];
	}
}
