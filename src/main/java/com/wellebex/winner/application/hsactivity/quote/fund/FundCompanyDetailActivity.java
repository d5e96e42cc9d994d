package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

/**
 * A fund company's page ("1-17-1", opened from the fund quotes' company list with "fund_company_tcode_key" and "fundcompanyname"): the fund market's funds sorted by their change, under the company's name. The market comes with the intent ("market_type"), else 0x1103 (上证基金).
 */
public class FundCompanyDetailActivity extends AbstractSinglePageHListActivity {
	private String marketName;

	private void readMarket(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		this.marketType = extras == null ? 0x1103 : extras.getInt("market_type", 0x1103);
		this.marketName = extras == null || extras.getString("fundcompanyname") == null ? "基金公司" : extras.getString("fundcompanyname");
		this.title = this.marketName;
	}

	@Override
	protected void initLayout() {
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054 };
		this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22 };
		this.sortFieldId = 10057;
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
