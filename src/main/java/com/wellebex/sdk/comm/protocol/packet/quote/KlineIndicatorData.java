package com.wellebex.sdk.comm.protocol.packet.quote;

/**
 * Quote data that the K-line chart takes its indicators from: it numbers its detail with a
 * sequence number.
 */
public interface KlineIndicatorData {
	int getSeqNo();
}
