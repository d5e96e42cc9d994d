/*
 * Gives static access to the account records held by AccountRecordCache, keyed by string. The
 * private constructor keeps the class from being instantiated.
 */
package com.wellebex.sdk.protocol.packet.body.account;

import com.wellebex.common.net.quote.packet.account.AccountRecordCache;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;

import java.util.Map;

/**
 * The self-chosen stock groups the quote screens list.
 */
public class AccountManager {
	private AccountManager() {
	}

	public static Map<String, AccountRecord> getAccounts() {
		return AccountRecordCache.getRecords();
	}
}
