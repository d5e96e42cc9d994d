package com.wellebex.sdk.comm.protocol.packet.trade;

import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * The accounts cached for the quote lists, by key.
 */
public final class AccountCache {
	private static final Map<String, AccountRecord> ACCOUNTS = new HashMap<String, AccountRecord>();

	private AccountCache() {
	}

	public static Map<String, AccountRecord> getAccounts() {
		return ACCOUNTS;
	}
}
