package com.wellebex.sdk.comm.packet.base.trade.stock;

/**
 * Delisting / risk agreement sign (264) of a stock account.
 */
public class AgreementSignPacket extends AgreementQueryPacket {
	public static final int FUNCTION_ID = 264;

	public AgreementSignPacket() {
		setFunctionId(FUNCTION_ID);
	}

	public AgreementSignPacket(byte[] body) {
		super(body);
	}
}
