package com.wellebex.winner.application.hsactivity.quote.fund;

import com.wellebex.winner.application.hsactivity.quote.dde.QuoteDDEListActivity;

/**
 * The fund quotes page (基金行情): a fund market's funds, in the DDE page's columns, sorted by their change. The market comes with the intent ("market_type", "market_name"), else 0x1103 (上证基金).
 */
public class FundMarketActivity extends QuoteDDEListActivity {

	public FundMarketActivity() {
		this("market_name", "基金行情");
	}

	protected FundMarketActivity(String nameKey, String defaultName) {
		super(0x1103, nameKey, defaultName);
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		this.sortFieldId = 10057;
	}
}
