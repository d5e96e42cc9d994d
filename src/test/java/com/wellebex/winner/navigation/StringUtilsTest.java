/*
 * Checks StringUtils against fixed inputs and expected outputs: decimal formatting, version
 * comparison, counting trade minutes, time and date formatting, and password and amount checks.
 */
package com.wellebex.winner.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The number, version and time rules the trade and quote screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

	@Test
	public void pricesAndAmountsRoundHalfUpAndNonNumbersPassThrough() {
		// 10.125 to two places rounds its last 5 up to 10.13, and the negative rounds away from
		// zero the same way, to -10.13.
		assertEquals("10.13", StringUtils.formatDecimal("10.125", 2));
		assertEquals("-10.13", StringUtils.formatDecimal("-10.125", 2));
		// A shorter fraction is padded with zeros to the given places, and 2.5 at zero places
		// rounds up to 3.
		assertEquals("2.000", StringUtils.formatDecimal("2", 3));
		assertEquals("3", StringUtils.formatDecimal("2.5", 0));
		// A double such as 1.005 (stored as 1.00499..) still rounds as it reads.
		assertEquals("1.01", StringUtils.formatDecimal(1.005, 2));
		// Text that is not a number comes back unchanged, and a null string comes back empty.
		assertEquals("--", StringUtils.formatDecimal("--", 2));
		assertEquals("", StringUtils.formatDecimal((String) null, 2));
	}

	@Test
	public void versionsCompareByNumberPartByPart() {
		// Parts compare as numbers, not text: 10 beats 9 in the fourth place, and 10 beats 7 in
		// the second, so 5.10 is newer than 5.7.1.4.
		assertTrue(StringUtils.compareVersion("5.7.1.10", "5.7.1.9") > 0);
		assertTrue(StringUtils.compareVersion("5.7.1.4", "5.10") < 0);
		// Missing parts count as zero, so 5.7 equals 5.7.0.0.
		assertEquals(0, StringUtils.compareVersion("5.7", "5.7.0.0"));
		// A fresh install's stored "0" is older than any version.
		assertTrue(StringUtils.compareVersion("5.7.1.4", "0") > 0);
	}

	@Test
	public void tradeMinutesSkipTheLunchBreak() {
		// Times are hhmm integers and minutes count from 9:30, so anything before it gives 0.
		// 11:30 is minute 120, the break up to 13:00 stays at 120, 13:01 is 121, and 15:00 or
		// later caps at 240.
		assertEquals(0, StringUtils.convertTime(915));
		assertEquals(0, StringUtils.convertTime(930));
		assertEquals(1, StringUtils.convertTime(931));
		assertEquals(120, StringUtils.convertTime(1130));
		assertEquals(120, StringUtils.convertTime(1215));
		assertEquals(121, StringUtils.convertTime(1301));
		assertEquals(240, StringUtils.convertTime(1500));
		assertEquals(240, StringUtils.convertTime(1530));
	}

	@Test
	public void packetTimesAndDatesAreShownWithSeparators() {
		// Five or six digits become hh:mm:ss with a leading zero, three digits become hh:mm, eight
		// digits are read as a yyyyMMdd date, and text that already has a colon is left as it is.
		assertEquals("09:30:05", StringUtils.formatTime("93005"));
		assertEquals("14:59:59", StringUtils.formatTime("145959"));
		assertEquals("09:31", StringUtils.formatTime("931"));
		assertEquals("2015-03-09", StringUtils.formatTime("20150309"));
		assertEquals("09:30", StringUtils.formatTime("09:30"));
		// The month argument is zero-based as in Calendar, so 2 is March.
		assertEquals("2015-03-09", StringUtils.formatDate(2015, 2, 9));
	}

	@Test
	public void newUserPasswordsAreSixToSixteenWordCharactersAndLoginPasswordsLettersOrDigits() {
		// isValidPassword accepts 6 to 16 letters, digits or underscores; 5 or 17 characters, a
		// space, or null fail. isPasswordValid also caps at 16 and refuses a space.
		assertTrue(StringUtils.isValidPassword("012345"));
		assertTrue(StringUtils.isValidPassword("abc_456"));
		assertFalse(StringUtils.isValidPassword("12345"));
		assertFalse(StringUtils.isValidPassword("abcdefgh123456789"));
		assertFalse(StringUtils.isValidPassword("abc 123"));
		assertFalse(StringUtils.isValidPassword(null));
		assertTrue(StringUtils.isPasswordValid("abc123"));
		assertTrue(StringUtils.isPasswordValid("abcdefgh12345678"));
		assertFalse(StringUtils.isPasswordValid("abcdefgh123456789"));
		assertFalse(StringUtils.isPasswordValid("abc 123"));
	}

	@Test
	public void anAmountIsAPositiveNumberWithAtMostTwoDecimals() {
		// Two decimals pass and three fail; zero, negatives and anything that is not a plain
		// number are refused.
		assertTrue(StringUtils.isValidAmount("100.25"));
		assertFalse(StringUtils.isValidAmount("100.255"));
		assertFalse(StringUtils.isValidAmount("0"));
		assertFalse(StringUtils.isValidAmount("-5"));
		assertFalse(StringUtils.isValidAmount("1e3x"));
	}
}
