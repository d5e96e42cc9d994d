package com.wellebex.sdk.comm.packet.base.trade;

import com.wellebex.sdk.comm.protocol.packet.trade.AccountCache;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;

import java.util.Map;

/**
 * The cached accounts as the stock detail reads them: the same store as {@link AccountCache}.
 */
public final class TradeAccountCache {
	private TradeAccountCache() {
	}

	public static Map<String, AccountRecord> getAccounts() {
		return AccountCache.getAccounts();
	}
}
