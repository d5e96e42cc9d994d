package com.wellebex.winner.application.hsactivity.trade.otctransaction.items;

import java.io.Serializable;

/**
 * An OTC product handed to an order screen (extra "otc_product"), as the transfer zone's detail hands
 * its quote (OtcQuoteInfo) to 成交买入: its code, price, amount and agreed number prefill the order.
 */
public interface OtcProduct extends Serializable {
	String getProdCode();

	String getPrice();

	String getAmount();

	String getAgreedNumber();
}
