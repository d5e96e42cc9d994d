package com.wellebex.winner.application.hsactivity.base.watcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The code box's filter: a picked suggestion ("code-name") leaves the code alone, as only ASCII
 * letters and digits pass, cut to the box's length.
 */
public class BranchSelectionCallbackTest {
	@Test
	public void aPickedSuggestionLeavesTheCode() {
		BranchSelectionCallback code = new BranchSelectionCallback(BranchSelectionCallback.TYPE_ACCOUNT, 6);
		assertEquals("00700", code.filter("00700-腾讯控股"));
		assertEquals("IF2612", code.filter("IF2612-沪深300"));
		assertEquals("600000", code.filter("6000001"));
	}
}
