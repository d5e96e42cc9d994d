/*
 * Lets the 收益凭证 entrust query reuse the bank products' entrust query as it is, since the
 * constructor only passes the page on to BankTradeEntrust.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrust;

/**
 * 收益凭证交易委托查询 (1-21-21-1-10): the product entrusts, as for bank products.
 */
public class SecuritiesTradeEntrust extends BankTradeEntrust {

	public SecuritiesTradeEntrust(AbstractTradePage page) {
		super(page);
	}
}
