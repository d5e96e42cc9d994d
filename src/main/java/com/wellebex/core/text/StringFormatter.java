/*
 * Joins the pattern, one space and each parameter's String.valueOf with no separators: format("A",
 * 1, null) gives "A 1null".
 */
package com.wellebex.core.text;

public class StringFormatter {

	public static String format(String pattern, Object... parameters) {
		String message = pattern + " ";
		for (Object param : parameters) {
			message += String.valueOf(param);
		}
		return message;
	}
}
