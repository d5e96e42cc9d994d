package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

/**
 * The ranking page (综合排名): a market's stocks sorted by their change, as its quote tab page shows them. The market comes with the intent ("market_type",
 * "market_name"), else 0x1101 (上证A股).
 */
public class PaimingStockActivity extends AbstractSinglePageHListActivity {
	private final int defaultMarket;
	private final String nameKey;
	private final String defaultName;
	private String marketName;

	public PaimingStockActivity() {
		this(0x1101, "market_name", "上证A股");
	}

	/**
	 * For the sorted-list pages that differ only in their columns: the market shown when the intent names none, the
	 * intent's key of the title and the title shown when it holds none.
	 */
	protected PaimingStockActivity(int defaultMarket, String nameKey, String defaultName) {
		this.defaultMarket = defaultMarket;
		this.nameKey = nameKey;
		this.defaultName = defaultName;
	}

	private void readMarket(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		this.marketType = extras == null ? defaultMarket : extras.getInt("market_type", defaultMarket);
		this.marketName = extras == null || extras.getString(nameKey) == null ? defaultName : extras.getString(nameKey);
		this.title = this.marketName;
	}

	@Override
	protected void initLayout() {
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, 10070, 10060, 10122, -1, -1 };
		this.extraParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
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
