package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyBusiness;

/**
 * 新开回购 (1-21-11-1): the quote row chosen on 行情查询 (BjhgQuoteQueryBusiness hands it over with
 * its dataset_index) is bought, as the Shenzhen repurchase buys the row of its product list.
 */
public class XinKaiHuiGouActivity extends WinnerTradeEntrustPage {

	@Override
	protected AbstractTradeBusiness createBusiness() {
		return new SZBjhgBuyBusiness(this);
	}
}
