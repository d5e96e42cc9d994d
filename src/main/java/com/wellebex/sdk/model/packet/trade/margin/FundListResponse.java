package com.wellebex.sdk.model.packet.trade.margin;

import com.wellebex.sdk.data.table.core.row.DataRow;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.core.api.message.format.dataset.FundListWriter;
import com.wellebex.sdk.common.biz.packet.table.RecordPacket;

/**
 * The general trade table packet: built with (system number, function id) and params as a
 * request, or from a reply's body to read its rows.
 */
public class FundListResponse extends RecordPacket {
	private int sortType;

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

	/** The table's current row, which follows the table as it moves. */
	public DataRow getCurrentRow() {
		return new DataRow(this);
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

	/** Selects a page of the reply: page 1 is the first row. */
	public void setPageIndex(int page) {
		setIndex(page - 1);
	}

	/** Marks the reply with the function id it answers. */
	public void setEventIndex(int functionId) {
		setFunctionId(functionId);
	}

	public void setAction(int functionId) {
		setFunctionId(functionId);
	}

	public void removeRecord(int row) {
		deleteRow(row);
	}

	public void setCurrentIndex(int row) {
		setIndex(row);
	}

	public boolean moveNext() {
		return nextRow();
	}

	/** How the rows are to be ordered when shown; 0 keeps the server's order. */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public int getSortType() {
		return sortType;
	}

	/** A writer over this table's rows (column numbers from 1). */
	public FundListWriter getWriter() {
		return new FundListWriter(this);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getProdName() {
		return getString("prod_name");
	}

	public String getProdDate() {
		return getString("prod_end_date");
	}

	public String getProdYield() {
		return getString("prod_yield");
	}

	public String getProdtaNo() {
		return getString("prodta_no");
	}

	public String getPurchaseAmount() {
		return getString("purchase_amount");
	}

	public String getProdRiskLevel() {
		return getString("prodrisk_level");
	}

	public String getEcontractFlag() {
		return getString("econtract_flag");
	}

	public String getEcontractContent() {
		return getString("econtract_content");
	}
}
