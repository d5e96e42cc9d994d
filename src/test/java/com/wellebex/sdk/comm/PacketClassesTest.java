/*
 * Tests SDK packet classes without any network. Requests are serialised with toBytes and read back
 * through Packet.fromBytes and FieldParser. Replies are built as FieldParser tables by the reply
 * helper and passed to the reply classes' constructors. The checks cover function ids, param
 * names, row cursors, a column total, realtime price scaling, and a cursor over paired stocks.
 */
package com.wellebex.sdk.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementStatusQuery;
import com.wellebex.sdk.comm.biz.trade.fund.cash.ReserveListQuery;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.quote.realtime.RealtimePacket;
import com.wellebex.sdk.comm.packet.body.quote.AhQuotePacket;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKEntrustRequest;
import com.wellebex.sdk.comm.packet.trade.query.stock.PositionQueryPacket;
import com.wellebex.sdk.model.StockItem;

import org.junit.Test;

/**
 * The packet classes as their callers use them: a request goes out with its function id and
 * params, a reply's rows come back under the names its getters read.
 */
public class PacketClassesTest {

	/** A reply body as the server builds it: one row per array of name/value pairs. */
	private static byte[] reply(String[]... rows) {
		// The first row needs no appendRow, and each later row starts with one. Values are read in
		// name/value pairs, so a six-string array gives three fields, and an array of odd length
		// would throw ArrayIndexOutOfBoundsException.
		FieldParser table = new FieldParser();
		for (int r = 0; r < rows.length; r++) {
			if (r > 0) {
				table.appendRow();
			}
			for (int i = 0; i < rows[r].length; i += 2) {
				table.setField(rows[r][i], rows[r][i + 1]);
			}
		}
		return table.getBody();
	}

	@Test
	public void requestCarriesItsFunctionIdAndParamsOverTheWire() throws Exception {
		HKEntrustRequest request = new HKEntrustRequest();
		request.setExchangeType("G");
		request.setStockCode("00700");
		request.setEntrustAmount("200");
		request.setEntrustPrice("350.2");
		request.setEntrustBs("2");
		// setField adds a param that has no dedicated setter, and it travels like the others.
		request.setField("odd_flag", "1");

		// The request goes through its byte form, so the checks see what would be sent.
		Packet frame = Packet.fromBytes(request.toBytes());
		assertEquals(103, frame.getSystemNo());
		assertEquals(7764, frame.getFunctionId());
		FieldParser params = new FieldParser(frame.getBody());
		// Selecting row 0 is needed before getString reads the only row.
		params.setIndex(0);
		assertEquals("G", params.getString("exchange_type"));
		assertEquals("00700", params.getString("stock_code"));
		assertEquals("200", params.getString("entrust_amount"));
		assertEquals("350.2", params.getString("entrust_price"));
		assertEquals("2", params.getString("entrust_bs"));
		assertEquals("1", params.getString("odd_flag"));
	}

	@Test
	public void replyRowsReadAsTheCashScreensReadThem() {
		ReserveListQuery list = new ReserveListQuery(reply(
				new String[] { "fund_account", "100000001", "balance", "5000.00", "valid_date", "20261215" },
				new String[] { "fund_account", "100000001", "balance", "800.00", "valid_date", "20261218" }));
		assertEquals(2, list.getRowCount());
		// The getters read whichever row setIndex selected, and moving back to 0 shows the index
		// can go either way.
		list.setIndex(1);
		assertEquals("800.00", list.getBalance());
		assertEquals("20261218", list.getValidDate());
		list.setIndex(0);
		assertEquals("5000.00", list.getBalance());

		AgreementStatusQuery status = new AgreementStatusQuery(reply(new String[] { "end_date", "0",
				"ofcash_status", "1", "error_no", "0" }));
		assertEquals("0", status.getMaxBalance());
		// getWarnFlag returns the "1" stored under ofcash_status.
		assertEquals("1", status.getWarnFlag());
		assertEquals("0", status.getErrorNo());

		AgreementStatusQuery failed = new AgreementStatusQuery(reply(new String[] { "error_no", "-61",
				"error_info", "协议不存在" }));
		assertEquals("-61", failed.getErrorNo());
		assertEquals("协议不存在", failed.getErrorInfo());
		// An empty body gives a null dataset, not an empty one.
		assertNull(new AgreementStatusQuery(new byte[0]).getDataset());
	}

	@Test
	public void positionTotalsSumTheMarketValueOfEveryRow() {
		PositionQueryPacket holdings = new PositionQueryPacket(reply(
				new String[] { "stock_code", "600000", "market_value", "1050.50" },
				new String[] { "stock_code", "000001", "market_value", "2400.25" }));
		holdings.setIndex(1);
		// computeTotals sums market_value over both rows, 1050.50 + 2400.25 = 3450.75. The cursor
		// stays on row 1, since stock_code still reads "000001".
		holdings.computeTotals();
		assertEquals(3450.75, Double.parseDouble(holdings.getTotalMarketValue()), 1e-9);
		assertEquals("000001", holdings.getString("stock_code"));
	}

	@Test
	public void realtimeQuoteDecodesPricesAndVolumesOfTheStockAsked() {
		RealtimePacket quotes = new RealtimePacket(reply(
				new String[] { "code", "600000", "code_type", String.valueOf(0x1101), "stock_name", "浦发银行",
						"last_price", "10.25", "prev_close", "10.00", "up_price", "11.00", "down_price", "9.00",
						"50", "120000", "51", "1230000.00" },
				new String[] { "code", "000001", "code_type", String.valueOf(0x1201), "last_price", "12.00",
						"prev_close", "12.00" }));
		assertEquals(1039, quotes.getFunctionId());
		assertEquals(2, quotes.getStockType());
		// locateStock returns false for a code missing from the reply. For a match it returns true
		// and moves to that row, which the getters below read.
		assertFalse(quotes.locateStock(new StockItem("600519", 0x1101)));
		assertTrue(quotes.locateStock(new StockItem("600000", 0x1101)));
		assertEquals("浦发银行", quotes.getStockName());
		// getNewPrice reads last_price, 10.25, while getLastPrice reads prev_close, 10.00.
		assertEquals(10.25f, quotes.getNewPrice(), 1e-6);
		assertEquals(10.0f, quotes.getLastPrice(), 1e-6);
		// up_price 11.00 comes back as 11000, and down_price 9.00 as 9000 below, so the limits are
		// scaled by 1000.
		assertEquals(11000f, quotes.getUpLimitPrice(), 1e-6);
		assertEquals(11000, quotes.getUpperLimit());
		assertEquals(9000, quotes.getLowerLimit());
		// The amount travels in yuan and is read in ten thousands.
		assertEquals(123.0f, quotes.getAmount(), 1e-4);
	}

	@Test
	public void pairListCursorVisitsEachRowOnce() {
		AhQuotePacket pairs = new AhQuotePacket(reply(
				new String[] { "code", "600036", "code_type", "4353", "last_price", "35.10", "pair_code", "03968",
						"pair_code_type", "9728", "pair_last_price", "38.20" },
				new String[] { "code", "601318", "code_type", "4353", "last_price", "48.00", "pair_code", "02318",
						"pair_code_type", "9728", "pair_last_price", "52.10" }));
		// After moveToStart the cursor sits before the first row. Each moveToNextRow advances
		// before the reads, so two rows give exactly two entries.
		pairs.moveToStart();
		StringBuilder seen = new StringBuilder();
		while (pairs.hasMoreRows()) {
			pairs.moveToNextRow();
			seen.append(pairs.getCodeInfo().getCode()).append('/').append(pairs.getPairCodeInfo().getCode())
					.append('@').append(pairs.getPairPrice()).append(' ');
		}
		// getPairPrice yields a number, so 38.20 and 52.10 are appended as 38.2 and 52.1.
		assertEquals("600036/03968@38.2 601318/02318@52.1 ", seen.toString());
	}
}
