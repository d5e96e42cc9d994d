/*
 * Round-trips FieldParser content through Packet bytes. Three shapes are tested: a two-row table
 * with a column added late, a column title and error info; a JSON body that is not a table; and a
 * message with int and string-array fields plus a dataset read back through FundListWriter.
 */
package com.wellebex.sdk.comm.net.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wellebex.core.api.message.format.dataset.FundListWriter;
import com.wellebex.sdk.comm.packet.base.FieldParser;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class PacketTest {

	@Test
	public void aTableKeepsItsRowsTitlesAndMissingValuesThroughAFrame() throws Exception {
		// The two constructor values become the system number and the function id, and 401 is read
		// back below.
		FieldParser table = new FieldParser(103, 401);
		table.setField("entrust_no", "1");
		table.setField("stock_name", "A");
		table.appendRow();
		table.setField("entrust_no", "2");
		// "remark" first appears in row 1, so row 0 reads it as null, just as row 1 reads the
		// row-0-only stock_name as null.
		table.setField("remark", "late column");
		table.setTitle("stock_name", "名称");
		table.setRequestId(7);
		// The error number comes back both as the string "-56" and as the int -56.
		table.setError(-1, "-56", "可用资金不足");

		Packet frame = Packet.fromBytes(table.toBytes());
		assertEquals(401, frame.getFunctionId());
		assertEquals(7, frame.getRequestId());
		assertEquals("-56", frame.getErrorNo());
		assertEquals(-56, frame.getErrorNum());

		FieldParser read = new FieldParser(frame.getData());
		assertEquals(2, read.getRowCount());
		read.setIndex(1);
		assertEquals("2", read.getString("entrust_no"));
		assertNull(read.getString("stock_name"));
		assertEquals("late column", read.getString("remark"));
		read.setIndex(0);
		assertNull(read.getString("remark"));
		// Only index 1 is returned, and index 1 is where the title set on stock_name is read back.
		assertArrayEquals(new int[] { 1 }, read.getColumnIndexes());
		assertEquals("名称", read.getColumnTitle(1));
	}

	@Test
	public void aBodyThatIsNoTableReadsAsEmpty() {
		// A JSON body has no rows, dataset or fields, yet getData returns its bytes unchanged.
		FieldParser json = new FieldParser("{\"data\":[1,2,3]}".getBytes(StandardCharsets.UTF_8));
		assertEquals(0, json.getRowCount());
		assertNull(json.getDataset());
		assertNull(json.getString("data"));
		assertEquals("{\"data\":[1,2,3]}", new String(json.getData(), StandardCharsets.UTF_8));
	}

	@Test
	public void aMessageKeepsItsFieldsArraysAndDataSet() {
		FieldParser body = new FieldParser();
		body.setField("TopicName", "news");
		body.appendRow();
		body.setField("TopicName", "quote");
		// The null element comes back as an empty string, as the array check below shows.
		body.setStringArrayField("90", new String[] { "5", null, "7" });
		body.setIntField("5", 620705);

		Packet read = new Packet();
		read.parseBytes(body.toBytes(), 0);
		assertEquals(620705, read.getIntField("5"));
		assertArrayEquals(new String[] { "5", "", "7" }, read.getStringArray("90"));
		FundListWriter topics = read.getDatasets().getDataset(0);
		topics.beforeFirst();
		topics.next();
		// From beforeFirst, two next calls land on the second row, "quote", after which hasNext is
		// false.
		topics.next();
		assertEquals("quote", topics.getString("TopicName"));
		assertEquals(false, topics.hasNext());
	}
}
