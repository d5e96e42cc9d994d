/*
 * Builds quote request and reply packets and reads them back. FieldBlock and ShortListPacket write
 * their stocks, field ids and params as comma-joined strings into the packet body. A QuotePacket
 * filled with two rows stands for a server reply. StockNameBatchPacket finds a row in it by code
 * and code type, and StockSnapshotPacket walks its rows in order.
 */
package com.wellebex.sdk.net.app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.app.packet.quote.ShortListPacket;
import com.wellebex.sdk.net.app.packet.quote.block.FieldBlock;
import com.wellebex.sdk.net.packet.biz.market.StockSnapshotPacket;
import com.wellebex.sdk.net.packet.data.quote.batch.StockNameBatchPacket;

import org.junit.Test;

import java.util.Arrays;

/**
 * Quote packets: a request names its stocks and field ids, and a reply's rows are found by stock
 * and read as prices, volumes and names.
 */
public class QuotePacketsTest {
	@Test
	public void fieldBlockNamesItsStocksAndFields() {
		FieldBlock block = new FieldBlock();
		// addField appends to the ids given by setFields, so {5, 6} plus 77 is written as
		// "5,6,77".
		block.setFields(new byte[] {5, 6});
		block.addStock(new StockItem("600000", 4353));
		block.addStock(new StockItem("000001", 4609));
		block.addField((byte) 77);
		QuotePacket sent = new QuotePacket(block.getBody());
		// Each stock is written as its code type, a dash and its code, in the order added.
		assertEquals("4353-600000,4609-000001", sent.getString("codes"));
		assertEquals("5,6,77", sent.getString("fields"));

		ShortListPacket list = new ShortListPacket();
		// The short market types are joined with commas, and begin is written as a decimal string.
		list.setMarketTypes(Arrays.asList((short) 4352, (short) 4608));
		list.setBegin((short) 20);
		assertEquals("4352,4608", list.getString("market_types"));
		assertEquals("20", list.getString("begin"));
	}

	@Test
	public void replyRowsDecodePricesVolumesAndNamesByStock() {
		QuotePacket server = new QuotePacket();
		String[][] rows = {{"600000", "4353", "10.52", "123400", "浦发银行"}, {"000001", "4609", "9.80", "88000", "平安银行"}};
		for (int r = 0; r < rows.length; r++) {
			if (r > 0) {
				server.appendRow();
			}
			server.setField("code", rows[r][0]);
			server.setField("code_type", rows[r][1]);
			// Price and volume go under the field names "2" and "7", which getField reads back
			// with the byte ids 2 and 7.
			server.setField("2", rows[r][2]);
			server.setField("7", rows[r][3]);
			server.setField("stock_name", rows[r][4]);
		}
		byte[] body = server.getBody();

		StockNameBatchPacket names = new StockNameBatchPacket(body);
		// moveToStock must match both code and code type: "000001" is found with 4609 but not with
		// 4353.
		assertTrue(names.moveToStock(new StockItem("000001", 4609)));
		assertEquals("平安银行", names.getStockName());
		// getField returns an object whose string form is parsed for the comparison.
		assertEquals(9.80, Double.parseDouble(names.getField((byte) 2).toString()), 1e-9);
		assertEquals(88000L, Long.parseLong(names.getField((byte) 7).toString()));
		assertFalse(names.moveToStock(new StockItem("000001", 4353)));

		StockSnapshotPacket snapshot = new StockSnapshotPacket(body);
		StringBuilder seen = new StringBuilder();
		// beforeFirst resets the cursor, and each nextRow call advances it until the rows run out,
		// visiting both rows in order.
		for (snapshot.beforeFirst(); snapshot.nextRow();) {
			seen.append(snapshot.getStockCode()).append('/').append(snapshot.getCodeType()).append(' ');
		}
		assertEquals("600000/4353 000001/4609 ", seen.toString());
	}
}
