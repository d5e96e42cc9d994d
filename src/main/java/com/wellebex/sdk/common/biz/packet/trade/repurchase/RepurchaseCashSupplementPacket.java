/*
 * Builds the system-103, function-28538 request; each setter writes one parameter, such as the
 * cash account, balance, product code and contract id.
 */
package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 28538 of system 103.
 */
public class RepurchaseCashSupplementPacket extends BizPacket {
	public RepurchaseCashSupplementPacket() {
		setSystemNo(103);
		setFunctionId(28538);
	}

	public RepurchaseCashSupplementPacket(byte[] body) {
		super(body);
		setFunctionId(28538);
	}

	public void setCashAccount(String value) {
		putParam("cash_account", value);
	}

	public void setEntrustBalance(String value) {
		putParam("entrust_balance", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	/**
	 * contract_id is the same key RepurchaseStockSupplementPacket and
	 * RepurchaseSupplementQueryPacket write.
	 */
	public void setContractId(String value) {
		putParam("contract_id", value);
	}
}
