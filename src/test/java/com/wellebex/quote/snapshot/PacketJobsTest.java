/*
 * Sends trade and quote request classes end to end under Robolectric, through NetworkSender, to a
 * TradeQuoteServer started on a free port for each test. Replies come back as messages to a
 * main-looper Handler, which appends them to replies. call sends one request and pumps the looper
 * until exactly one more reply arrives. The cases cover login and cancelling a waiting order, the
 * stock lookup and market formats, and the snapshot, depth and batched quote replies.
 */
package com.wellebex.quote.snapshot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.base.protocol.packet.quote.data.simple.SimpleQuote;
import com.wellebex.core.model.packet.biz.trade.etf.EtfCancelRequest;
import com.wellebex.quote.model.time.TimeRange;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.common.biz.model.entrust.EntrustPriceInfo;
import com.wellebex.sdk.common.business.packet.trade.stock.EntrustMessage;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;
import com.wellebex.sdk.common.packet.business.quote.level.FiveLevelQuote;
import com.wellebex.sdk.model.StockCodeInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import com.wellebex.winner.network.NetworkSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.TradeQuoteServer;

/** The packets of the trade and quote jobs, sent to the stand-in server as the screens send them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PacketJobsTest {
	/**
	 * This stock item is used throughout; its code type is passed as it stands.
	 */
	private static final StockItem PUFA = new StockItem("600000", 0x1101);

	private TradeQuoteServer server;
	private final List<Packet> replies = new ArrayList<Packet>();
	/**
	 * Under Robolectric this handler's messages run only when the main looper is idled, which call
	 * does.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			replies.add((Packet) msg.obj);
		}
	};

	@Before
	public void startServer() throws Exception {
		server = TradeQuoteServer.start(0);
		// The test stops here unless the connection to the new server succeeds.
		assertTrue(NetworkSender.connect(server.getSite(), 1));
	}

	@After
	public void stopServer() throws Exception {
		// Connections are stopped before the server is closed.
		NetworkSender.stopAll();
		server.close();
	}

	private Packet call(Packet request) throws InterruptedException {
		// Counting replies first makes the loop wait for this request's reply only. It tries up to
		// 500 rounds of 10 ms, about 5 s, before the count check fails.
		int before = replies.size();
		NetworkSender.send(request, handler);
		for (int i = 0; i < 500 && replies.size() == before; i++) {
			Thread.sleep(10);
			// Idling runs the posted handleMessage on the test thread.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The check fails both when no reply arrived and when more than one arrived.
		assertEquals(before + 1, replies.size());
		return replies.get(before);
	}

	/**
	 * Places an order for "600000" at the given price with worth "100" and the flags used here for
	 * a buy. It asserts return code 0, using the error info as the failure message, and returns
	 * the entrust number read from the reply data.
	 */
	private String buy(String price) throws InterruptedException {
		EntrustMessage order = new EntrustMessage();
		order.setCode("600000");
		order.setMarket("1");
		order.setBsFlag("1");
		order.setIssuePrice(price);
		order.setWorthValue("100");
		Packet reply = call(order);
		assertEquals(reply.getErrorInfo(), 0, reply.getReturnCode());
		return new EntrustMessage(reply.getData()).getEntrustNo();
	}

	@Test
	public void tradeRequestsCarryTheirFunctionAndTheCounterFields() throws Exception {
		LoginRequest login = new LoginRequest();
		login.setAccount(TradeQuoteServer.FUND_ACCOUNT);
		login.setPassword(TradeQuoteServer.PASSWORD);
		assertEquals(103, login.getSystemNo());
		assertEquals(200, login.getFunctionId());
		// The login reply body is parsed back into a LoginRequest to read the user code and the
		// session number. A fresh server gives session "1" to its first login.
		LoginRequest session = new LoginRequest(call(login).getMessageBody());
		assertEquals(TradeQuoteServer.FUND_ACCOUNT, session.getUserCode());
		assertEquals("1", session.getSessionNo());

		// A buy below the last price waits, so it can be cancelled once and only once.
		String pending = buy("9.50");
		EtfCancelRequest cancel = new EtfCancelRequest();
		cancel.setEntrustNo(pending);
		assertEquals(304, cancel.getFunctionId());
		assertEquals(0, call(cancel).getReturnCode());
		// Cancelling the same entrust number a second time is refused with error number "-58".
		Packet again = call(cancel);
		assertEquals("-58", again.getErrorNo());
	}

	@Test
	public void repliesParseAsTheScreensReadThem() throws Exception {
		EntrustPriceInfo lookup = new EntrustPriceInfo();
		lookup.setStockCode("000001");
		// StockCodeInfo is built from the whole reply packet, whereas the other reply classes here
		// take only getData().
		StockCodeInfo info = new StockCodeInfo(call(lookup));
		assertEquals("000001", info.getCode());
		assertEquals("平安银行", info.getName());
		assertEquals(0x1200, info.getCodeType());

		// The format table is requested as a TradePacket under QUOTE_SYSTEM with the function id
		// of NumberFormats.
		Packet init = new TradePacket(QuotePacket.QUOTE_SYSTEM, NumberFormats.FUNCTION_ID);
		NumberFormats formats = new NumberFormats(call(init).getData());
		assertEquals("深圳", formats.getMarkets().get(1).name);
		List<TimeRange> sessions = formats.getTradeTimes(0x1101);
		assertEquals(2, sessions.size());
		// Session bounds are minutes from midnight: 9*60+30 = 570 and 15*60 = 900. getOpenTime
		// below gives 930 instead, so it uses a different form.
		assertEquals(9 * 60 + 30, sessions.get(0).getStart());
		assertEquals(15 * 60, sessions.get(1).getEnd());
		assertEquals(930, formats.getOpenTime(PUFA));
		// 12.346 is formatted to two decimals, giving "12.35".
		assertEquals("12.35", NumberFormats.getFormat(PUFA).format(12.346));
		assertEquals(240, formats.getEntry(0x1201).tradeMinutes);
	}

	@Test
	public void quotePacketsDecodePricesAndVolumes() throws Exception {
		// These two orders build the book read back below: a last price of 10.00 and a second buy
		// level of 9.99 for 100.
		buy("10.00");
		String waiting = buy("9.99");
		assertNotNull(waiting);

		QuoteSnapshot request = new QuoteSnapshot();
		// An unfilled snapshot request finds no security; the parsed reply does.
		assertFalse(request.loadSecurity(PUFA));
		QuoteSnapshot snapshot = new QuoteSnapshot(call(request).getData());
		assertTrue(snapshot.loadSecurity(PUFA));
		assertEquals(10.00f, snapshot.getLastPrice(), 0.001f);
		assertEquals(10.00f, snapshot.getPrevClosePrice(), 0.001f);
		assertEquals(400, snapshot.getVolume());
		assertEquals(11.00f, snapshot.getDepthRatioB(), 0.001f);
		assertEquals(9.00f, snapshot.getDepthRatioC(), 0.001f);
		assertEquals("浦发银行", snapshot.getStockName());

		FiveLevelQuote depth = new FiveLevelQuote();
		depth.setStockItem(PUFA);
		FiveLevelQuote levels = new FiveLevelQuote(call(depth).getData());
		assertEquals(9.99f, levels.getBuyPrice2(), 0.001f);
		assertEquals("100", levels.getBuyAmount2());

		// Several quote requests go as one list; each item of the reply comes back as a frame.
		SimpleQuote simple = new SimpleQuote();
		simple.setStockItem(PUFA);
		LimitPriceInfo limit = new LimitPriceInfo();
		limit.setStockItem(PUFA);
		QuoteListPacket list = new QuoteListPacket();
		list.addItem(simple);
		list.addItem(limit);
		assertEquals(2, list.getItemCount());
		// Item 1 holds the raw bytes of the limit request. Parsed back as a Packet, it has the
		// same body, and PacketParser maps each item back to the class that built it.
		Packet sentLimit = Packet.fromBytes(list.getItem(1));
		assertArrayEquals(limit.getBody(), sentLimit.getBody());
		assertTrue(PacketParser.parse(list.getItem(1)) instanceof LimitPriceInfo);
		assertTrue(PacketParser.parse(list.getItem(0)) instanceof SimpleQuote);

		// The reply items are parsed one by one, and only the PUFA snapshot is checked: its volume
		// must match the 400 seen in the single snapshot above.
		QuoteListPacket reply = new QuoteListPacket(call(list).getData());
		assertTrue(reply.getCount() > 0);
		boolean found = false;
		for (int i = 0; i < reply.getCount(); i++) {
			// Each item is answered under its own function id: the snapshot and the limits.
			QuoteBase one = PacketParser.parse(reply.getItem(i));
			if (one instanceof QuoteSnapshot && one.isSameStock(PUFA)) {
				found = true;
				assertEquals(400, ((QuoteSnapshot) one).getVolume());
			}
		}
		// This fails if no PUFA snapshot came back in the list.
		assertTrue(found);
	}
}
