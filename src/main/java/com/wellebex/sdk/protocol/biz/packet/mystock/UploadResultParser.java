package com.wellebex.sdk.protocol.biz.packet.mystock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class UploadResultParser extends TradeRequest {
	public UploadResultParser() {
		setSystemNo(103);
		setFunctionId(226);
	}

	public UploadResultParser(byte[] body) {
		super(body);
		setFunctionId(226);
	}
}
