/*
 * Builds a fund transfer request for function 7445 of system 103; setters store text values under
 * parameter names for the fund moved out of, the fund moved into, the amount, the contract type
 * and the product type.
 */
package com.wellebex.sdk.packet.trade.model.business.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Transfer request (funds): a trade packet, function 7445 of system 103.
 */
public class TransferRequest extends TradeRequest {
	public TransferRequest() {
		super(103, 7445);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setContractType(String value) {
		putParam("contract_type", value);
	}

	public void setInCode(String value) {
		putParam("in_code", value);
	}

	public void setOutCode(String value) {
		putParam("out_code", value);
	}

	public void setProductType(String value) {
		putParam("product_type", value);
	}
}
