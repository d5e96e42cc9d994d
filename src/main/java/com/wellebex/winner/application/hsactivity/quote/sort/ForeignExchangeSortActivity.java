/*
 * Sorted quote list for markets whose code lies from 0x8000 to 0x8ffe. getTabTitles builds the
 * tabs from the market table: the first three matching markets become tabs, and any further ones
 * are grouped under an "其他" tab with a menu entry each. initColumns sets the columns and calls
 * initMarketFromIntent, which chooses the starting market from the intent or from the first
 * matching market. onNewIntent repeats that choice and sorts again. Picking a sub-market from the
 * menu also calls applySort. ForeignExchangeDataProvider supplies the rows; it is created on first
 * use.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.MarketEntry;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.activity.TabData;
import com.wellebex.winner.application.hsactivity.base.sort.SortDataProvider;
import com.wellebex.winner.application.hsactivity.base.sort.SortProvider;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ForeignExchangeSortActivity extends AbstractBaseHListActivity
		implements SortProvider {
	/**
	 * Created lazily by getSortDataProvider and reused afterwards.
	 */
	SortDataProvider dataProvider;
	private String marketName;
	private boolean autoSelect = true;
	protected List<StockInfo> items = new ArrayList<StockInfo>();

	@Override
	protected boolean onMenuItemSelected(View v, ActivityEntry info) {
		// True only for the two menu titles handled below; any other title is left to the caller.
		boolean b = false;
		switch (info.getTitleId()) {
		case R.string.mt_stockSubMarket:
			String stockSubMarketName;
			// The entry's data is the market code stored as an Integer when getTabTitles built the
			// entry.
			short stockSubMarketType = ((Integer) info.getData()).shortValue();
			StockEntry stock = NumberFormats.getInstance().getStockEntry(stockSubMarketType);
			// A code with no stock entry falls back to the menu item's own title text.
			if (stock != null) {
				stockSubMarketName = stock.name.trim();
			} else {
				stockSubMarketName = info.getTitle(this).toString();
			}
			applySort(stockSubMarketType, stockSubMarketName);
			// Selection is cleared because a sub-market from the menu has no tab of its own.
			tabBar.clearSelection();
			b = true;
			break;
		case R.string.mt_ShiChang:
			ArrayList<ActivityEntry> entries = DetailViewBuilder
					.getSubMarketList(StringUtils.MARKET_STOCK);
			ActivityEntry[] a = new ActivityEntry[entries.size()];
			for (int i = 0; i < a.length; i++) {
				a[i] = entries.get(i);
			}
			b = true;
			break;
		}

		return b;
	}

	@Override
	public ArrayList<Integer> getCheckedTabIndexList() {
		ArrayList<Integer> checkedTabIndexList = new ArrayList<Integer>();
		// Index 3 is the slot right after the three visible tabs, which is where the "其他" tab goes
		// when there are more than three markets.
		checkedTabIndexList.add(3);
		return checkedTabIndexList;
	}

	@Override
	public ViewGroup getTabContainer() {
		return null;
	}

	private void initMarketFromIntent() {
		Intent i = getIntent();
		marketName = i.getStringExtra("market_name");
		if (marketName == null) {
			// 没有指定市场名称时，取第一个在该代码范围内的市场
			List<MarketEntry> marketInfoList = NumberFormats.getInstance()
					.getMarkets();
			Iterator iter = marketInfoList.iterator();
			while (iter.hasNext()) {
				MarketEntry m = (MarketEntry) iter.next();
				// Same code range as getTabTitles, so the default matches the first tab. If no
				// market matches, title keeps whatever value it already had.
				if (m.type.code >= 0x8000 && m.type.code < 0x8fff) {
					title = m.name.trim();
					marketType = m.type.code;
					break;
				}
			}
			marketName = title;
		} else {
			int selectTabIndex = 0;
			// The two A-share names short-circuit the test, so selectTabIndex stays 0 and tab 0 is
			// chosen. Any other name is looked up in marketNames. If it is not found (-1), tab
			// visibleCount is chosen, which is the "其他" tab.
			if (!marketName.equals("上证A股")
					&& !marketName.equals("深证A股")
					&& (selectTabIndex = marketNames.indexOf(marketName)) == -1) {
				tabBar.selectTab(visibleCount);
			} else {
				tabBar.selectTab(selectTabIndex);
			}
			title = marketName;
			// When the intent carries no market_type, the type defaults to 4353.
			marketType = i.getShortExtra("market_type", (short) 4353);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first so that initMarketFromIntent reads the new intent's extras
		// rather than the old ones.
		setIntent(intent);
		initMarketFromIntent();
		setCustomeTitle(buildTitle());
		applySort(marketType, marketName);
	}

	@Override
	protected void initColumns() {
		columnTitles = new String[] { "现价", "涨跌幅", "涨跌", "买价", "卖价", "昨收", "今开",
				"最高", "最低", "振幅" };
		extraParams = new byte[] { 1, 49, 2, 79, 46, 78, 50, 51, 47, 48, 40,
				41, 53, 63 };

		columnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		columnTypes = new byte[] { 0, 1, 2, 4, 3, 43, 44, 5, 21, 22, 23, 10 };
		sortFieldId = 10058;
		titleColumn = 2;
		initMarketFromIntent();
	}

	@Override
	public SortDataProvider getSortDataProvider() {
		if (dataProvider == null) {
			// One provider per activity, so sort state held by the provider persists across calls.
			dataProvider = new ForeignExchangeDataProvider(this);
		}

		return dataProvider;
	}

	TabData tabData;
	/**
	 * Maps each visible tab name to its market code; markets past the third are kept only in
	 * subMarketNames and the menu.
	 */
	HashMap<String, Integer> subMarketCodes = new HashMap<String, Integer>();
	String otherLabel = "其他";
	ArrayList<String> subMarketNames = new ArrayList<String>();
	/**
	 * Number of markets shown as direct tabs before the rest go under otherLabel.
	 */
	private int visibleCount = 3;
	ArrayList<String> marketNames = new ArrayList<String>();

	@Override
	public String[] getTabTitles() {
		// Example: five matching markets A to E give tabs A, B, C and "其他". D and E go to
		// subMarketNames and become menu entries whose data is their code.
		ArrayList<String> titles = new ArrayList<String>();
		ArrayList<Integer> ids = new ArrayList<Integer>();
		String[] marketNameArray = null;
		List<MarketEntry> list = NumberFormats.getInstance().getMarkets();
		for (MarketEntry m : list) {
			if (m.type.code >= 0x8000 && m.type.code < 0x8fff) {
				titles.add(m.name.trim());
				ids.add(m.type.code);
			}
		}
		tabData = new TabData(this, titles, ids);
		int count = tabData.count;
		if (count <= 0) {
			marketNameArray = null;
		} else {
			// The first matching market becomes the default title and market type.
			title = tabData.names[0];
			marketType = tabData.codes[0];
			for (int j = 0; j < tabData.count && j < visibleCount; j++) {
				marketNames.add(tabData.names[j]);
				subMarketCodes.put(tabData.names[j], tabData.codes[j]);
			}

			if (tabData.count > visibleCount) {
				marketNames.add(otherLabel);
				ArrayList<ActivityEntry> entries = new ArrayList<ActivityEntry>();
				// Starts at 3, the same value as visibleCount. addMenuItems runs on every pass
				// with all entries gathered so far, so the final call carries the full list.
				for (int x = 3; x < tabData.count; x++) {
					subMarketNames.add(tabData.names[x]);
					entries.add(new ActivityEntry(R.string.mt_stockSubMarket,
							tabData.names[x], 0, tabData.codes[x]));
					addMenuItems(entries.toArray(new ActivityEntry[0]), 20, 3, 3, 3);
				}
			}
			marketNameArray = marketNames.toArray(new String[0]);
		}
		// Null when no market falls in the range.
		return marketNameArray;
	}

}
