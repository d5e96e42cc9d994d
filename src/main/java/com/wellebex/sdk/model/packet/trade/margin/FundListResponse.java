package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.biz.packet.table.RecordPacket;

/**
 * The general trade table packet: built with (system number, function id) and params as a
 * request, or from a reply's body to read its rows.
 */
public class FundListResponse extends RecordPacket {
	public FundListResponse() {
	}

	public FundListResponse(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public FundListResponse(byte[] body) {
		super(body);
	}

	public String getFieldValue(String name) {
		return getString(name);
	}

	public String getInfoByKey(String name) {
		return getString(name);
	}

	public String getInfoByParam(String name) {
		return getString(name);
	}

	public void setParam(String name, String value) {
		setField(name, value);
	}

	public void setParameter(String name, String value) {
		setField(name, value);
	}

	public void setFieldValue(String name, String value) {
		setField(name, value);
	}

	public void setRequestField(String name, String value) {
		setField(name, value);
	}

	public FieldParser getDataSet() {
		return getDataset();
	}

	public FieldParser getResult() {
		return getDataset();
	}

	public int getRecordCount() {
		return getRowCount();
	}

	public int getCount() {
		return getRowCount();
	}

	public void setPosition(int row) {
		setIndex(row);
	}

	public String getStatus() {
		return getErrorNo();
	}
}
