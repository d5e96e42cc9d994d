package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.menu.MenuItem;
import com.wellebex.winner.application.menu.TradeMenuRegistry;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryListPage;

/**
 * The stock trade's query ("stock_query") and other ("stock_other") function lists on a screen of
 * their own: the menu config's items of group general_stock_query or general_stock_other, each
 * opening its function, as the trade screen's query and "more" tabs list them.
 */
public class StockOtherFunctionActivity extends TradeAbstractActivity {

	private TradeQueryListPage page;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		page = new TradeQueryListPage(this);
		page.attachActivity(this);
		page.setDataSource(TradeFactory.createQuery("stock_query".equals(activityId) ? "general_stock_query"
				: "general_stock_other"));
		setContentView(page);
		page.show(getIntent().getExtras());
	}

	@Override
	public CharSequence getCustomeTitle() {
		CharSequence title = super.getCustomeTitle();
		if (title == null && activityId != null) {
			MenuItem item = TradeMenuRegistry.getInstance().getItem(activityId);
			title = item == null ? null : item.getTitle();
		}
		return title;
	}

	@Override
	protected void onDestroy() {
		if (page != null) {
			page.destroy();
		}
		super.onDestroy();
	}
}
