package com.wellebex.winner.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.common.business.packets.trade.fund.FundHoldingQuery;
import com.wellebex.sdk.comm.protocol.packet.quote.KlinePacket;
import com.wellebex.sdk.net.app.packet.quote.QuoteBundle;
import com.wellebex.sdk.net.app.packet.quote.block.FieldBlock;
import com.wellebex.sdk.net.app.packet.trade.fund.FundSubscribeRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.EntrustSubmitRequest;
import com.wellebex.sdk.protocol.biz.packet.mystock.DownloadResultParser;
import com.wellebex.sdk.protocol.biz.packet.mystock.UploadResultParser;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.net.core.config.SdkConfig;
import com.wellebex.sdk.net.core.listener.PacketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkSenderTest {
	private TradeQuoteServer server;
	private final List<Message> replies = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Message copy = new Message();
			copy.copyFrom(msg);
			replies.add(copy);
		}
	};

	@Before
	public void startServer() throws Exception {
		server = TradeQuoteServer.start(0);
		assertTrue(NetworkSender.connect("bad site," + server.getSite(), 1));
	}

	@After
	public void stopServer() throws Exception {
		NetworkSender.stopAll();
		server.close();
		SdkConfig.getInstance().setTimeout(30);
	}

	/** Waits for the given number of replies, running the main looper. */
	private Packet await(int count) throws InterruptedException {
		for (int i = 0; i < 500 && replies.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, replies.size());
		return (Packet) replies.get(count - 1).obj;
	}

	private Packet call(Packet request) throws InterruptedException {
		int before = replies.size();
		int id = NetworkSender.send(request, handler);
		Packet reply = await(before + 1);
		assertEquals(id, replies.get(before).what);
		assertEquals(id, reply.getRequestId());
		return reply;
	}

	@Test
	public void packetsCrossTheConnectionAndComeBackUnderTheirRequestId() throws Exception {
		assertTrue(NetworkSender.getCurrentSite().startsWith("127.0.0.1:5001:" + server.getPort()));

		TradePacket query = new TradePacket(103, 301);
		query.putParam("stock_code", "600000");
		query.putParam("entrust_bs", "1");
		Packet reply = call(query);
		assertEquals(103, reply.getSystemNo());
		assertEquals(301, reply.getFunctionId());
		FieldParser info = new FieldParser(reply.getData());
		assertEquals("浦发银行", info.getString("stock_name"));
		assertEquals("10000", info.getString("enable_amount"));

		// A holder's packets go out under one id; a quote request's reply comes back as a QuotePacket.
		QuotePacket quote = new QuotePacket();
		quote.setStocks(Collections.singletonList(new StockItem("600000", 0x1101)));
		quote.setFields(new byte[] { 49 });
		Packet holder = PacketFactory.create();
		holder.addBody(quote);
		holder.addBody(new TradePacket(103, 405));
		int id = NetworkSender.sendPacket(holder, handler);
		await(3);
		assertEquals(id, replies.get(1).what);
		assertEquals(id, replies.get(2).what);
		QuotePacket quoteReply = (QuotePacket) replies.get(1).obj;
		assertTrue(quoteReply.seek(new StockItem("600000", 0x1101)));
		assertEquals("10000", quoteReply.getField((byte) 49).toString());
	}

	@Test
	public void loginAndBuyComeBackAsTheCallersReadThem() throws Exception {
		TradePacket login = new TradePacket(103, 200);
		login.putParam("fund_account", TradeQuoteServer.FUND_ACCOUNT);
		login.putParam("password", "wrong");
		Packet refused = call(login);
		assertEquals(-1, refused.getReturnCode());
		assertEquals("-62", refused.getErrorNo());

		login.putParam("password", TradeQuoteServer.PASSWORD);
		Packet reply = call(login);
		assertEquals(0, reply.getReturnCode());
		FieldParser para = new FieldParser(reply.getMessageBody());
		assertEquals(TradeQuoteServer.FUND_ACCOUNT, para.getString("fund_account"));

		TradePacket buy = new TradePacket(103, 302);
		buy.putParam("stock_code", "600000");
		buy.putParam("exchange_type", "1");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_price", "10.00");
		buy.putParam("entrust_amount", "200");
		String entrustNo = new FieldParser(call(buy).getData()).getString("entrust_no");

		Packet ordersReply = call(new TradePacket(103, 401));
		assertTrue(ordersReply instanceof ResponseEvent);
		FundListResponse orders = new FundListResponse(ordersReply.getData());
		int rows = 0;
		while (orders.nextRow()) {
			rows++;
		}
		assertEquals(1, rows);
		orders.setIndex(0);
		assertEquals(entrustNo, orders.getFieldValue("entrust_no"));
		assertEquals("8", orders.getFieldValue("entrust_status"));
		int[] shown = orders.getColumnIndexes();
		assertEquals(8, shown.length);
		assertEquals("委托编号", orders.getColumnTitle(shown[0]));
		assertEquals(entrustNo, orders.getCellValue(shown[0]));

		FundListResponse money = new FundListResponse(call(new TradePacket(103, 405)).getData());
		assertEquals("98000.00", money.getFieldValue("enable_balance"));

		TradePacket holding = new TradePacket(103, 403);
		holding.putParam("stock_code", "600000");
		FundListResponse hold = new FundListResponse(call(holding).getData());
		assertEquals("1200", hold.getFieldValue("current_amount"));

		// A buy beyond the money left is refused and moves nothing.
		buy.putParam("entrust_price", "11.00");
		buy.putParam("entrust_amount", "9000");
		assertEquals("-56", call(buy).getErrorNo());
		money = new FundListResponse(call(new TradePacket(103, 405)).getData());
		assertEquals("98000.00", money.getFieldValue("enable_balance"));
	}

	@Test
	public void aFillIsPushedToTheListenersOfTheStock() throws Exception {
		final List<Packet> pushed = new java.util.concurrent.CopyOnWriteArrayList<Packet>();
		NetworkSender.addPacketListener(new PacketListener() {
			@Override
			public void onPacket(Packet packet) {
				pushed.add(packet);
			}
		});
		QuotePacket quote = new QuotePacket();
		quote.setStockItem(new StockItem("000001", 0x1201));
		Packet holder = PacketFactory.create();
		holder.addBody(quote);
		holder.setField("101", "4609-000001");
		NetworkSender.sendPacket(holder, handler);
		await(1);

		TradePacket buy = new TradePacket(103, 302);
		buy.putParam("stock_code", "000001");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_price", "12.00");
		buy.putParam("entrust_amount", "300");
		call(buy);
		assertEquals(1, pushed.size());
		Packet push = pushed.get(0);
		assertEquals(101, push.getFunctionId());
		assertEquals(0, push.getRequestId());
		QuotePacket item = new QuotePacket(push.getData());
		assertTrue(item.seek(new StockItem("000001", 0x1201)));
		assertEquals("300", item.getStringField((byte) 50));
	}

	@Test
	public void theConnectTypeChoosesTheSitesTcpOrSslPort() throws Exception {
		ServerSocket closed = new ServerSocket(0);
		int closedPort = closed.getLocalPort();
		closed.close();
		String site = "127.0.0.1:5001:" + server.getPort() + ":5002:" + closedPort + ":本机";
		assertTrue(NetworkSender.connect(site, 1));
		assertTrue(!NetworkSender.connect(site, 0));
		assertTrue(!NetworkSender.connect("no port here", 1));
	}

	@Test
	public void connectionFailuresReachTheHandlerAsErrorReplies() throws Exception {
		Packet unknown = call(new TradePacket(103, 99999));
		assertEquals(-1, unknown.getReturnCode());
		assertTrue(unknown instanceof ResponseEvent);

		// No reply in time: -10500.
		ServerSocket silent = new ServerSocket(0);
		try {
			assertTrue(NetworkSender.connect("127.0.0.1:" + silent.getLocalPort(), 1));
			SdkConfig.getInstance().setTimeout(1);
			Packet timedOut = call(new TradePacket(103, 405));
			assertEquals("-10500", timedOut.getErrorNo());
			assertEquals(405, timedOut.getFunctionId());
		} finally {
			silent.close();
		}

		// The server drops the connection: -10300.
		final ServerSocket dropping = new ServerSocket(0);
		Thread dropper = new Thread() {
			@Override
			public void run() {
				try {
					dropping.accept().close();
					dropping.close();
				} catch (Exception ignored) {
					// the test fails on its own
				}
			}
		};
		dropper.start();
		try {
			assertTrue(NetworkSender.connect("127.0.0.1:" + dropping.getLocalPort(), 1));
			dropper.join(2000);
			Packet failed = call(new TradePacket(103, 405));
			assertEquals(-1, failed.getReturnCode());
			assertEquals("-10300", failed.getErrorNo());
		} finally {
			dropping.close();
		}
	}

	private Packet callPacket(Packet body) throws InterruptedException {
		Packet holder = PacketFactory.create();
		holder.addBody(body);
		int before = replies.size();
		NetworkSender.sendPacket(holder, handler);
		return await(before + 1);
	}

	private static Packet item(FieldParser list, int row) throws Exception {
		list.setIndex(row);
		return Packet.fromBytes(java.util.Base64.getDecoder().decode(list.getString("item")));
	}

	@Test
	public void aQuoteBundleGoesAsOneListAndTheChartsComeFromTheTrades() throws Exception {
		TradePacket buy = new TradePacket(103, 302);
		buy.putParam("stock_code", "600000");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_price", "10.00");
		buy.putParam("entrust_amount", "300");
		call(buy);

		StockItem stock = new StockItem("600000", 0x1101);
		QuoteBundle bundle = new QuoteBundle();
		FieldBlock block = new FieldBlock();
		block.addStock(stock);
		RealtimeSeries series = new RealtimeSeries();
		series.updateSecurity(stock);
		bundle.add(block);
		bundle.add(series);
		Packet reply = callPacket(bundle);
		assertEquals(36862, reply.getFunctionId());
		FieldParser list = new FieldParser(reply.getBody());
		assertEquals(2, list.getRowCount());
		Packet intraday = item(list, 1);
		assertEquals(769, intraday.getFunctionId());
		RealtimeSeries points = new RealtimeSeries(intraday.getBody());
		assertEquals(10.00f, points.getLastPrice(), 0.001f);
		// The buy's 300 is the last minute, after the morning's.
		points.setIndex(points.getRowCount() - 1);
		assertEquals(300, points.getVolume());

		KlinePacket kline = new KlinePacket();
		kline.setStock(stock);
		kline.setCount((short) 5);
		List<List<String>> days = new KlinePacket(callPacket(kline).getBody()).getKlineData();
		assertEquals(5, days.size());
		assertEquals("10.00", days.get(4).get(4));
		assertEquals("600", days.get(4).get(5));

		ResultSet sorted = new ResultSet();
		sorted.setMarketType(0x1100);
		sorted.setSortField(49);
		sorted.setSortOrder((byte) 1);
		ResultSet page = new ResultSet(callPacket(sorted).getBody());
		assertEquals(4, page.getRowCount());
		page.setIndex(0);
		assertEquals("600519", page.getCode().getCode());
	}

	@Test
	public void bankTransferAndFundPurchaseMoveTheAccountsMoney() throws Exception {
		EntrustSubmitRequest transfer = new EntrustSubmitRequest();
		transfer.setBankNo("2");
		transfer.setBankPassword("000000");
		transfer.setAmount("5000");
		transfer.setTransferDirection("1");
		assertEquals("-62", call(transfer).getErrorNo());
		transfer.setBankPassword("123456");
		assertEquals(0, call(transfer).getReturnCode());

		FundSubscribeRequest purchase = new FundSubscribeRequest();
		purchase.setFundCode("110022");
		purchase.setFundCompany("02");
		purchase.setAmount("2350");
		assertEquals(0, call(purchase).getReturnCode());
		FundHoldingQuery funds = new FundHoldingQuery(call(new FundHoldingQuery()).getData());
		assertEquals("110022", funds.getFundCode());
		assertEquals("1000.00", funds.getString("current_amount"));

		FundListResponse money = new FundListResponse(call(new TradePacket(103, 405)).getData());
		assertEquals("102650.00", money.getFieldValue("enable_balance"));
	}

	@Test
	public void myStocksUploadedComeBackOnDownload() throws Exception {
		Packet upload = new Packet(0, 226);
		upload.setField("info_id", "u1");
		upload.setField("stock_list", "1-600000,2-000001");
		assertEquals(0, new UploadResultParser(call(upload).getMessageBody()).getErrorCode());
		Packet download = new Packet(0, 227);
		download.setField("info_id", "u1");
		DownloadResultParser got = new DownloadResultParser(call(download).getMessageBody());
		StringBuilder entries = new StringBuilder();
		while (got.next()) {
			entries.append(got.getMarket()).append('-').append(got.getCode()).append(',');
		}
		assertEquals("1-600000,2-000001,", entries.toString());
	}
}
