/*
 * Checks trade request and reply packets through the same calls the screens make. reply() builds a
 * reply body by filling a TradePacket row by row, and its bytes feed each reply class's
 * constructor. Requests are checked for their function ids and for params under the wire names.
 * Replies are checked through row-cursor calls: setIndex, beforeFirst/nextRow, getCurrentRow and
 * removeRow.
 */
package com.wellebex.sdk.net.app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.sdk.comm.packet.base.query.QueryResultPacket;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.data.table.core.row.DataRow;
import com.wellebex.sdk.core.model.packet.macs.FileDownloadPacket;
import com.wellebex.sdk.core.packet.biz.trade.agreement.AgreementPacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import com.wellebex.sdk.net.app.packet.trade.fund.FundRedeemRequest;
import com.wellebex.sdk.net.app.packet.trade.stock.StockSaleQuery;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectEntrustPacket;
import com.wellebex.sdk.net.packet.model.trade.stock.SellableAmountPacket;
import com.wellebex.sdk.net.protocol.packets.mystock.MyStockSyncPacket;
import com.wellebex.sdk.packet.request.trade.fund.entrust.FundEnableQuery;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Trade packets as the screens use them: a request goes out with its function id and its params
 * under the counter's names, and a reply's rows read back through the getters the screens call.
 */
public class TradePacketsTest {
	/** A reply as the server sends it: the columns, then one row per value array. */
	private static byte[] reply(String[] columns, String[]... rows) {
		// Row 0 is filled without appendRow, so the new table already has a row for the first
		// setField calls; the two-row assertions below depend on this.
		TradePacket table = new TradePacket(103, 0);
		for (int r = 0; r < rows.length; r++) {
			if (r > 0) {
				// Each later row is appended before it is filled, so setField writes into the row
				// just added.
				table.appendRow();
			}
			for (int c = 0; c < columns.length; c++) {
				table.setField(columns[c], rows[r][c]);
			}
		}
		// getBody returns the serialized table, the same bytes each reply constructor parses.
		return table.getBody();
	}

	@Test
	public void requestCarriesItsFunctionIdAndFieldsAcrossTheWire() {
		ConnectEntrustPacket entrust = new ConnectEntrustPacket();
		entrust.setExchangeType("G");
		entrust.setStockCode("600000");
		entrust.setEntrustAmount("300");
		entrust.setEntrustPrice("10.5");
		entrust.setEntrustBs("1");
		// Re-reading the entrust's own body as a TradeRequest shows that the setters' values
		// survive serialization under the counter's field names.
		TradeRequest sent = new TradeRequest(entrust.getBody());
		// No setter is called for the system number or function id, so both come from
		// ConnectEntrustPacket itself.
		assertEquals(103, entrust.getSystemNo());
		assertEquals(7764, entrust.getFunctionId());
		assertEquals("600000", sent.getString("stock_code"));
		assertEquals("300", sent.getString("entrust_amount"));
		assertEquals("10.5", sent.getString("entrust_price"));
		assertEquals("G", sent.getString("exchange_type"));

		// the sell-amount query is the buy one's function with its own side
		StockSaleQuery sale = new StockSaleQuery();
		// entrust_bs is "2" here with no setter called, where the buy entrust above set "1"
		// itself.
		assertEquals("2", sale.getParam("entrust_bs"));
		// transferFund reuses the redeem packet under another function id
		FundRedeemRequest transfer = new FundRedeemRequest();
		// The default id is kept so the assertion below shows setFunctionId replaced it and did
		// not just match it.
		int redeem = transfer.getFunctionId();
		transfer.setFunctionId(7607);
		transfer.setAccount("A1");
		assertEquals(7607, transfer.getFunctionId());
		assertTrue(redeem != 7607);
		assertEquals("A1", transfer.getParam("fund_account"));
	}

	@Test
	public void replyRowsReadAsTheScreensReadThem() {
		SellableAmountPacket sellable = new SellableAmountPacket(reply(new String[] {"enable_amount", "amount_per_hand"},
				new String[] {"1200", "100"}, new String[] {"500", "100"}));
		assertEquals(2, sellable.getRowCount());
		// setIndex is zero-based: index 1 is the second row, so the getters read 500 rather than
		// 1200.
		sellable.setIndex(1);
		assertEquals("500", sellable.getEnableAmount());
		assertEquals("100", sellable.getString("amount_per_hand"));

		// the agreement screen walks the rows with beforeFirst/nextRow
		AgreementPacket agreements = new AgreementPacket(reply(new String[] {"exchange_type", "sign_status"},
				new String[] {"1", "0"}, new String[] {"2", "1"}));
		StringBuilder seen = new StringBuilder();
		// beforeFirst puts the cursor before row 0, so the first nextRow lands on row 0 and
		// nextRow returning false ends the loop.
		agreements.beforeFirst();
		while (agreements.nextRow()) {
			seen.append(agreements.getExchangeType()).append(':').append(agreements.getSignStatus()).append(' ');
		}
		assertEquals("1:0 2:1 ", seen.toString());

		// FundEnableQuery is built from the whole reply packet
		TradePacket whole = new TradePacket(reply(new String[] {"enable_balance", "up_limit"}, new String[] {"8000.00", "50000"}));
		// This constructor takes an already parsed TradePacket, not the raw bytes.
		FundEnableQuery enable = new FundEnableQuery(whole);
		assertEquals("8000.00", enable.getEnableBalance());
		assertEquals("50000", enable.getUpLimit());
	}

	@Test
	public void replyErrorAndFileContentReadBackWhole() {
		MyStockSyncPacket failed = new MyStockSyncPacket(reply(new String[] {"error_no", "error_info"}, new String[] {"-61", "no such user"}));
		// The error_no string "-61" is read back as a long.
		assertEquals(-61L, failed.getErrorNo());
		MyStockSyncPacket synced = new MyStockSyncPacket(reply(new String[] {"stock_code", "market_type"},
				new String[] {"600000", "4353"}, new String[] {"000001", "4609"}));
		// A reply with no error_no column reads as error 0.
		assertEquals(0L, synced.getErrorNo());
		synced.beforeFirst();
		assertTrue(synced.nextRow());
		assertEquals("600000", synced.getStockCode());
		assertTrue(synced.nextRow());
		assertEquals("4609", synced.getMarketType());
		// After the last row, nextRow returns false.
		assertFalse(synced.nextRow());

		String json = "{\"home\":[1,2]}";
		FileDownloadPacket file = new FileDownloadPacket(reply(new String[] {"file_url", "vc_file_content"},
				new String[] {"cfg/home.json", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))}));
		assertEquals("cfg/home.json", file.getFileUrl());
		// getContent decodes the Base64 column back to the UTF-8 text; the JSON is all ASCII, so
		// getData's byte count equals its character count.
		assertEquals(json, file.getContent());
		assertEquals(json.length(), file.getData().length);
		// With no vc_file_content column, getData returns null.
		assertNull(new FileDownloadPacket(reply(new String[] {"file_url"}, new String[] {"x"})).getData());
	}

	@Test
	public void holdingRowsReadThroughOneRowAndFilteredByMarket() {
		// The hold page sums market values through one row taken before it walks the table.
		FundListResponse hold = new FundListResponse(reply(new String[] {"stock_code", "market_value"},
				new String[] {"600000", "1000.5"}, new String[] {"000001", "200"}));
		// The row is taken once, before the walk. The 1200.5 total (1000.5 + 200) shows that this
		// one DataRow object reads whichever row the cursor is on.
		DataRow row = hold.getCurrentRow();
		hold.beforeFirst();
		double total = 0;
		while (hold.nextRow()) {
			total += row.getDouble("market_value", 0);
		}
		assertEquals(1200.5, total, 0.001);

		// The connect hold pages drop the rows of other markets from the query result.
		QueryResultPacket result = new QueryResultPacket(reply(new String[] {"stock_code", "code_type"},
				new String[] {"00700", "9729"}, new String[] {"600000", "4353"}));
		// Walking from the last index down means removeRow never shifts a row that is still to be
		// checked.
		for (int i = result.getRowCount() - 1; i >= 0; i--) {
			result.setIndex(i);
			// 9729 & 0xFF00 is 0x2600, so 00700 stays, while 4353 fails the mask and 600000 is
			// removed.
			if ((result.getCodeType() & 0xFF00) != 0x2600) {
				result.removeRow(i);
			}
		}
		assertEquals(1, result.getRows().size());
		result.setIndex(0);
		assertEquals("00700", result.getStockCode());
	}
}
