package com.wellebex.sdk.common;

/**
 * The sort key a sort request sends for a quote field id: the field id as an unsigned byte.
 */
public class SortHelper {
	private SortHelper() {
	}

	public static int toSortKey(int fieldId) {
		return fieldId & 0xFF;
	}
}
