package com.wellebex.common.net.quote.packet.account;

import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The self-chosen stock groups ("accounts") the quote lists can sort by, under their keys.
 */
public class AccountRecordCache {
	private static final Map<String, AccountRecord> RECORDS = new LinkedHashMap<String, AccountRecord>();

	private AccountRecordCache() {
	}

	public static Map<String, AccountRecord> getRecords() {
		return RECORDS;
	}

	public static void put(String key, AccountRecord record) {
		RECORDS.put(key, record);
	}
}
