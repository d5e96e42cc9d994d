package com.wellebex.sdk.model;

/**
 * The detail field (117) of a sorted report row: an option's exercise price as a value with its
 * unit and scale.
 */
public class QuoteField extends OptionQuote {
	public QuoteField() {
	}

	public QuoteField(byte[] body) {
		super(body);
	}

	public float getValue() {
		try {
			return Float.parseFloat(getPriceText().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getUnit() {
		return getPriceUnit();
	}
}
