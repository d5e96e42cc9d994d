package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * The keys of an entrust form's fields and rows (TradeEntrustMainView.getFieldView / getRowView).
 */
public final class TradeDateConstants {
	public static final int allot_no = 1;
	public static final int amount = 2;
	public static final int available_funds = 3;
	public static final int available_shares = 4;
	public static final int code = 5;
	public static final int date = 6;
	public static final int econtract_content = 7;
	public static final int econtract_flag = 8;
	public static final int enable_balance = 9;
	public static final int enable_row = 10;
	public static final int end_date = 11;
	public static final int mAmountLabel = 12;
	public static final int moneytype = 13;
	public static final int name = 14;
	public static final int prodrisk_level = 15;
	public static final int prodta_no = 16;
	public static final int purchaseamountlable = 17;
	public static final int rate = 18;
	public static final int rate_row = 19;
	public static final int start_date = 20;
	public static final int stockaccount = 21;
	public static final int type = 22;
	public static final int yield = 23;

	private TradeDateConstants() {
	}
}
