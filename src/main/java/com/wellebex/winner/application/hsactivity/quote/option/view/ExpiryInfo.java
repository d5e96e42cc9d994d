package com.wellebex.winner.application.hsactivity.quote.option.view;

/** One expiry month of an underlying's options: its exercise date, expiry date and month code. */
public class ExpiryInfo {
	public String exeDate;
	public String expDate;
	public String numDate;
}
