/*
 * Builds a system-103, function-702 order on the DataSetPacket base: each setter writes one
 * request parameter, and getEntrustNo reads the entrust_no column back from the reply.
 */
package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.common.business.packet.DataSetPacket;

/**
 * A trade packet, function 702 of system 103.
 */
public class EntrustRequest extends DataSetPacket {
	public EntrustRequest() {
		setSystemNo(103);
		setFunctionId(702);
	}

	public EntrustRequest(byte[] body) {
		super(body);
		setFunctionId(702);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	public void setAgreementNo(String value) {
		putParam("agreement_no", value);
	}

	/**
	 * The order quantity is written under entrust_amount.
	 */
	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setBizType(String value) {
		putParam("biz_type", value);
	}

	public void setBsFlag(String value) {
		putParam("entrust_bs", value);
	}

	public void setCounterpartySeat(String value) {
		putParam("counterparty_seat", value);
	}

	/**
	 * Writes entrust_bs, the same key as setBsFlag, so both setters set one parameter.
	 */
	public void setEntrustDirection(String value) {
		putParam("entrust_bs", value);
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	/**
	 * The market goes under exchange_type, the key HKMaxVolumeRequest.setMarket and
	 * EntrustMessage.setMarket also use.
	 */
	public void setMarketType(String value) {
		putParam("exchange_type", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}

	public void setRequestFlag(String value) {
		putParam("request_flag", value);
	}

	public void setShareholderAccount(String value) {
		putParam("stock_account", value);
	}

	/**
	 * Writes stock_account, the same key as setShareholderAccount.
	 */
	public void setShareholderCode(String value) {
		putParam("stock_account", value);
	}

	public void setTradeType(String value) {
		putParam("trade_type", value);
	}

	/** The compacts a repaying order pays back ("compact_id,amount"). */
	public void setRepayDetail(String value) {
		putParam("repay_detail", value);
	}
}
