package com.wellebex.core.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringFormatterTest {

	/** A null parameter is written as "null", so the exception it describes is still built. */
	@Test
	public void aNullParameterIsWrittenAsNull() {
		assertEquals("E1 anull", StringFormatter.format("E1", "a", null));
	}
}
