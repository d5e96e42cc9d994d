package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.UnfinishCashBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 深圳报价回购未到期合约查询 (1-21-23-9): the repurchases not yet due, as the early buy-back lists them (query type 1).
 */
public class SZBjhgUnfinishQueryBusiness extends UnfinishCashBusiness {

	public SZBjhgUnfinishQueryBusiness(AbstractTradePage page) {
		super(page);
	}
}
