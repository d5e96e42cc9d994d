package com.wellebex.sdk.comm.protocol.packet.quote.reply.data;

/**
 * One dividend of a stock: its date (yyyyMMdd) and, per share, the bonus shares, the rights shares
 * with their price, and the cash dividend.
 */
public class DividendItem {
	public int date;
	public Float bonusShares;
	public Float rightsShares;
	public Float rightsPrice;
	public Float cashDividend;
}
