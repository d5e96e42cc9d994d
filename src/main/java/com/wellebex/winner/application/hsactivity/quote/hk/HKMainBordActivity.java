package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The Hong Kong board page (港股行情): its stocks sorted by their change, as its quote tab page shows them. The market comes with the intent ("market_type",
 * "market_name"), else 0x2000 (港股).
 */
public class HKMainBordActivity extends PaimingStockActivity {

	public HKMainBordActivity() {
		super(StringUtils.MARKET_HK, "market_name", "港股行情");
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, -1 };
		this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 72 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10 };
	}
}
