package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * The keys of an entrust form's fields and rows (TradeEntrustMainView.getFieldView / getRowView).
 */
public enum TradeDateConstants {
	allot_no, amount, available_funds, price, total, available_shares, code, date, econtract_content, econtract_flag, enable_balance, enable_row, end_date, mAmountLabel, moneytype, name, prodrisk_level, prodta_no, purchaseamountlable, rate, rate_row, start_date, stockaccount, type, yield
}
