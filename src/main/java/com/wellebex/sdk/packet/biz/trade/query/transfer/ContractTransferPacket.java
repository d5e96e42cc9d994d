/*
 * Builds a margin contract transfer request for function 726 of system 112; each setter stores its
 * text value under one request parameter name, so setContractNo fills contract_no.
 */
package com.wellebex.sdk.packet.biz.trade.query.transfer;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Contract transfer packet (margin trading): a trade packet, function 726 of system 112.
 */
public class ContractTransferPacket extends TradeRequest {
	public ContractTransferPacket() {
		super(112, 726);
	}

	/**
	 * The amount stays text here and is never parsed or checked as a number.
	 */
	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setContractNo(String value) {
		putParam("contract_no", value);
	}

	public void setCounterpartAccount(String value) {
		putParam("counterpart_account", value);
	}

	public void setInitDate(String value) {
		putParam("init_date", value);
	}
}
