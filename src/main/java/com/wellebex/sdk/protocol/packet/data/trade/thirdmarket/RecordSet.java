/*
 * Serves function 333 both ways: setQueryMode, setRequestType and setSortType add query_mode,
 * request_type and sort_type to an outgoing request. A reply is read row by row: getRecordCount
 * gives the number of rows, setPosition picks one, and getAgreementNo and getStockCode then read
 * that row's columns.
 */
package com.wellebex.sdk.protocol.packet.data.trade.thirdmarket;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 333 of system 103.
 */
public class RecordSet extends TradeRequest {
	public RecordSet() {
		setSystemNo(103);
		setFunctionId(333);
	}

	public RecordSet(byte[] body) {
		super(body);
		setFunctionId(333);
	}

	public String getAgreementNo() {
		return getString("agreement_no");
	}

	public int getRecordCount() {
		return getRowCount();
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	/** Makes a row of the reply current. */
	public void setPosition(int value) {
		// Call this before getAgreementNo or getStockCode, since they read whichever row is
		// current.
		setIndex(value);
	}

	public void setQueryMode(String value) {
		putParam("query_mode", value);
	}

	public void setRequestType(String value) {
		putParam("request_type", value);
	}

	public void setSortType(String value) {
		putParam("sort_type", value);
	}
}
