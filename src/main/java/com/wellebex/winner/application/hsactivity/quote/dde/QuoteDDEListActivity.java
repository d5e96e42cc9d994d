package com.wellebex.winner.application.hsactivity.quote.dde;

import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;

/**
 * The DDE page (DDE决策): a market's stocks sorted by their turnover (成交额), the big money's measure; a row opens the stock, whose fund flow is "1-23-1". The market comes with the intent ("market_type", "market_name"), else 0x1101 (上证A股).
 */
public class QuoteDDEListActivity extends PaimingStockActivity {

	public QuoteDDEListActivity() {
		this(0x1101, "market_name", "DDE决策");
	}

	protected QuoteDDEListActivity(int defaultMarket, String nameKey, String defaultName) {
		super(defaultMarket, nameKey, defaultName);
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054 };
		this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22 };
		this.sortFieldId = 10067;
	}
}
