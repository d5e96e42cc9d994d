package com.wellebex.protocol.message.body.model.trade.withdraw;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;

/**
 * A reply read by column name, like its base FundListResponse.
 */
public class WithdrawResponse extends FundListResponse {
	public WithdrawResponse() {
	}

	public WithdrawResponse(byte[] body) {
		super(body);
	}
}
