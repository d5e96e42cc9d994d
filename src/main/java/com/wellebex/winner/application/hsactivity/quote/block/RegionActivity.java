package com.wellebex.winner.application.hsactivity.quote.block;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

/**
 * The block page (板块行情): a block market's blocks sorted by their weighted change, with the
 * columns of the quote tab's block page. The market comes with
 * the intent ("market_type", "market_name"), else it is the first of the configured block markets
 * ("block_market_type": "name-0xTYPE" entries joined by commas).
 */
public class RegionActivity extends AbstractSinglePageHListActivity {
	private String marketName;

	private void readMarket(Intent intent) {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras != null && extras.getString("market_name") != null && extras.containsKey("market_type")) {
			this.marketType = extras.getInt("market_type");
			this.marketName = extras.getString("market_name");
		} else {
			String[] first = AppCore.getInstance().getConfigManager().getString("block_market_type").split(",")[0].split("-");
			this.marketName = first[0];
			this.marketType = first.length > 1 ? Integer.decode(first[1]) : -1;
		}
		this.title = this.marketName;
	}

	@Override
	protected void initLayout() {
		this.columnTitles = new String[] { "板块名称", "加权涨跌", "领涨股", "领涨幅", "领跌股", "领跌幅" };
		this.columnIds = new int[] { -1, 10057, -1, -1, -1, -1 };
		this.extraParams = new byte[] { 113, 112, 116, 108, 110, 119, 109, 111, 115, 114 };
		this.columnTypes = new byte[] { 36, -1, 35, 42, 38, 48, 39 };
		this.sortFieldId = 10057;
		this.titleColumn = 1;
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
