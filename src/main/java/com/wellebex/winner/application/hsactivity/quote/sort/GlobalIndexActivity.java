/*
 * Sorted list of indices from every market whose code lies from 0x5100 to 0x52fe. getTabTitles
 * makes one tab per such market that returns a stock list, and stores that market's index names
 * and codes in indexPages under the market name. It also sets the default title and market type to
 * the first index of the first market. getCheckedTabIndexList marks every tab. Picking an index
 * from the menu sorts to it through applySort. buildIndexList gathers the indices of all these
 * markets, ordered by code. IndexDataProvider supplies the rows; it is created on first use.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.common.convert.IdConverter;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class GlobalIndexActivity extends AbstractBaseHListActivity implements
		SortProvider {

	protected List<StockInfo> items = new ArrayList<StockInfo>();
	private int defaultTab = 1;
	protected int currentTab = 1;

	@Override
	protected boolean onMenuItemSelected(View v, ActivityEntry info) {

		boolean b = false;
		switch (info.getTitleId()) {
		case R.string.mt_ShiChang:
			List<ActivityEntry> entries = buildIndexList();
			ActivityEntry[] a = new ActivityEntry[entries.size()];
			for (int i = 0; i < a.length; i++) {
				a[i] = entries.get(i);
			}
			b = true;
			break;
		case R.string.mt_FShiChangs: // 二级市场的btn
			String subMarketName;
			// The entry's data is the Integer code stored by buildIndexList, narrowed to short.
			short subMarketType = ((Integer) info.getData()).shortValue();
			StockEntry subMarketStock = NumberFormats.getInstance().getStockEntry(
					subMarketType);
			if (subMarketStock != null) {
				subMarketName = subMarketStock.name.trim();
			} else {
				subMarketName = info.getTitle(this).toString();
			}
			applySort(subMarketType, subMarketName);
			tabBar.clearSelection();
			b = true;
			break;
		}
		return b;
	}

	@Override
	public ArrayList<Integer> getCheckedTabIndexList() {
		ArrayList<Integer> checkedTabIndexList = new ArrayList<Integer>();
		// Every tab from 0 to indexPages.size() - 1 is marked as checked.
		for (int i = 0; i < indexPages.size(); i++) {
			checkedTabIndexList.add(i);
		}
		return checkedTabIndexList;
	}

	@Override
	public ViewGroup getTabContainer() {
		return null;
	}

	@Override
	protected void initColumns() {
		columnTitles = new String[] { "现价", "涨跌幅", "涨跌", "昨收", "最高", "最低", "成交额",
				"买价", "卖价", "开盘", "振幅" };
		extraParams = new byte[] { 1, 49, 2, 79, 46, 78, 50, 51, 47, 48, 40,
				41, 53, 63 };
		columnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1 };
		columnTypes = new byte[] { 0, 1, 2, 4, 3, 5, 22, 23, 7, 43, 44,
				21, 10 };
		sortFieldId = 10058;
		titleColumn = 2;
		title = "全球指数";
	}

	@Override
	public SortDataProvider getSortDataProvider() {
		if (dataProvider == null) {
			dataProvider = new IndexDataProvider(this);
		}

		return dataProvider;
	}

	private SortDataProvider dataProvider;
	private ArrayList<String> indexKeys = new ArrayList<String>();
	/**
	 * The TreeMap orders pages by name, while indexKeys keeps the order in which markets were
	 * read; the default below uses indexKeys.
	 */
	TreeMap<String, TabData> indexPages = new TreeMap<String, TabData>();
	ArrayList<String> indexNames;

	@Override
	public String[] getTabTitles() {
		String[] marketNameArray = null;
		indexNames = new ArrayList<String>();
		// Guards against the format singleton being absent; in that case no tabs are built and an
		// empty array is returned.
		if (NumberFormats.getInstance() != null) {

			List<MarketEntry> list = NumberFormats.getInstance().getMarkets();
			for (MarketEntry m : list) {
				if (m.type.code >= 0x5100 && m.type.code < 0x52FF) {
					List<String> titles = new ArrayList<String>();
					List<Integer> ids = new ArrayList<Integer>();
					StockEntry[] data = NumberFormats.getInstance().getStockEntriesByMarket(
							m.type.code, -16);
					// A market whose entry array is null gets no tab. A market whose entries all
					// have blank names still gets a tab, but its TabData is empty.
					if (data != null) {
						indexNames.add(m.name.trim());
						for (StockEntry stock : data) {
							if (stock != null && stock.name != null
									&& stock.name.trim().length() > 0) {
								titles.add(stock.name.trim());
								ids.add(stock.code);
							}
						}
						indexKeys.add(m.name.trim());
						indexPages.put(m.name.trim(), new TabData(this, titles,
								ids));
					}
				}
			}
		}
		// The default is set only when at least one page exists and the first market read has at
		// least one index; otherwise title and marketType stay as they were.
		if (indexPages.size() > 0
				&& indexPages.get(indexKeys.get(0)).names.length > 0) {
			title = indexPages.get(indexKeys.get(0)).names[0];
			marketType = indexPages.get(indexKeys.get(0)).codes[0];
		}
		// Returns an empty array, not null, when no market matches.
		marketNameArray = indexNames.toArray(new String[0]);
		return marketNameArray;
	}

	/**
	 * Same walk and code-ordered insertion as the tab builder, but it flattens the indices of all
	 * matching markets into a single menu list.
	 */
	public List<ActivityEntry> buildIndexList() {
		List<ActivityEntry> items = new LinkedList<ActivityEntry>();
		Iterator<MarketEntry> iter;
		List<MarketEntry> list = NumberFormats.getInstance().getMarkets();
		if (list != null) {
			iter = list.iterator();
			while (iter.hasNext()) {
				MarketEntry marketInfo = iter.next();
				StringBuffer sb = new StringBuffer();
				if (marketInfo.type.code >= 0x5100 && marketInfo.type.code < 0x52FF) {
					StockEntry[] data = NumberFormats
							.getInstance().getStockEntries(
									IdConverter.toMarketKind(marketInfo.type.code));
					if (data != null) {
						for (StockEntry stock : data) {
							if (stock != null && stock.name != null
									&& stock.name.trim().length() > 0) {
								ActivityEntry info = new ActivityEntry(
										R.string.mt_FShiChangs,
										stock.name.trim(), 0, stock.code);
								sb.append(stock.name.trim() + "-0x"
										+ Integer.toHexString(stock.code) + ",");
								// 按代码升序插入
								Iterator<ActivityEntry> entries = items
										.iterator();
								// x counts the entries whose code is less than or equal to the new
								// code, so equal codes keep arrival order. Example: with [0x5101,
								// 0x5105], inserting 0x5103 gives x = 1.
								int x = 0;
								while (entries.hasNext()) {
									ActivityEntry entry = entries.next();
									if (((Integer) entry.getData()).intValue() <= stock.code) {
										x++;
									} else {
										break;
									}
								}
								items.add(x, info);
							}
						}
					}
				}
			}
		}
		return items;
	}

}
