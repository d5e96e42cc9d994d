package com.wellebex.sdk.base;

/**
 * The index a sort request sends for a quote field id: the field id as an unsigned byte.
 */
public class FieldCodes {
	private FieldCodes() {
	}

	public static int lookupIndex(int fieldId) {
		return fieldId & 0xFF;
	}
}
