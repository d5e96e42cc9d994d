package com.wellebex.sdk.core.model.packet.trade.multibank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Multi bank transfer packet (third market, IPO and orders): a reply read by row, function 9521 of system 103.
 */
public class MultiBankTransferPacket extends TradeRequest {
	public MultiBankTransferPacket(byte[] body) {
		super(body);
		setFunctionId(9521);
	}

	public String getResultInfo() {
		return getString("result_info") != null ? getString("result_info") : getErrorInfo();
	}

	public String getSerialNo() {
		return getString("serial_no");
	}
}
