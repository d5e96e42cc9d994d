/*
 * Checks that AccountKey.build and parse round-trip the trade type, account type, branch and
 * account name, and that parse returns null for malformed text.
 */
package com.wellebex.winner.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AccountKeyTest {

	@Test
	public void rememberedAccountsRoundTrip() {
		AccountKey key = AccountKey.parse(AccountKey.build(3, "1", "1001", "880001"));
		assertEquals(3, key.getTradeType());
		assertEquals("1", key.getAccountType());
		assertEquals("1001", key.getBranch());
		assertEquals("880001", key.getAccountName());
	}

	@Test
	public void malformedEntriesAreRejected() {
		// Three fields, a non-numeric trade type, or null each give null.
		assertNull(AccountKey.parse("3|1|1001"));
		assertNull(AccountKey.parse("x|1|1001|880001"));
		assertNull(AccountKey.parse(null));
	}
}
