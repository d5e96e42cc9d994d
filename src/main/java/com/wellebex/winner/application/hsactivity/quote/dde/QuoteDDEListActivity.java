package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

/**
 * The DDE page (DDE决策): a market's stocks sorted by their turnover (成交额), the big money's measure; a row opens the stock, whose fund flow is "1-23-1". The market comes with the intent ("market_type", "market_name"), else 0x1101 (上证A股).
 */
public class QuoteDDEListActivity extends AbstractSinglePageHListActivity {
	private String marketName;

	private void readMarket(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		this.marketType = extras == null ? 0x1101 : extras.getInt("market_type", 0x1101);
		this.marketName = extras == null || extras.getString("market_name") == null ? "DDE决策" : extras.getString("market_name");
		this.title = this.marketName;
	}

	@Override
	protected void initLayout() {
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054 };
		this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22 };
		this.sortFieldId = 10067;
		this.titleColumn = 3;
		readMarket(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		readMarket(intent);
		applySort(this.marketType, this.marketName);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return marketName;
	}
}
