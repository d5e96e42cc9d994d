/*
 * Single-page sorted list with futures-style columns under the title "股指期货". initLayout sets the
 * columns and, when the intent names a market_type that has a stock entry, sorts to that market at
 * once. onMenuItemSelected handles the menu: a sub-market pick calls applySort and clears the tab
 * selection. initMoreMenu supplies the sub-market choices for every market whose code lies from
 * 0x4000 to 0x4eff, as entries kept in ascending code order.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;

import com.wellebex.sdk.common.convert.IdConverter;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.MarketEntry;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FuturesPaiming extends AbstractSinglePageHListActivity {

	protected List<StockInfo> items = new ArrayList<StockInfo>();
	private int defaultTab = 1;
	protected int currentTab = 1;

	@Override
	protected boolean onMenuItemSelected(View v, ActivityEntry info) {

		boolean b = false;
		switch (info.getTitleId()) {
		case R.string.mt_ShiChang:
			List<ActivityEntry> entries = initMoreMenu();
			ActivityEntry[] a = new ActivityEntry[entries.size()];
			for (int i = 0; i < a.length; i++) {
				a[i] = entries.get(i);
			}
			b = true;
			break;
		case R.string.mt_FShiChangs: // 二级市场的btn
			String subMarketName;
			// The entry's data is the Integer code stored by initMoreMenu; it is narrowed to short
			// for the lookup and for applySort.
			short subMarketType = ((Integer) info.getData()).shortValue();
			StockEntry subMarketStock = NumberFormats.getInstance().getStockEntry(
					subMarketType);
			if (subMarketStock != null) {
				subMarketName = subMarketStock.name.trim();
			} else {
				// A code with no stock entry falls back to the menu item's title text.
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
	protected void initLayout() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", "成交量", "持仓",
				"今开", "最高", "最低", "前结算" };
		columnIds = new int[] { -1, 10170, 10177, 10178, -1, 10051, 10172,
				10154, 10156, 10157, 10180 };
		extraParams = new byte[] { 1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72 };
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 17, 18, 19, 21, 22, 23, 24 };
		sortFieldId = 10058;
		title = "股指期货";
		titleColumn = 0;
		// -1 means the intent named no market. A code with no stock entry is ignored as well, so
		// the list stays on its default.
		short marketType = getIntent().getShortExtra("market_type", (short) -1);
		if (marketType != -1) {
			StockEntry markStock = NumberFormats.getInstance().getStockEntry(marketType);
			if (markStock != null) {
				applySort(marketType, markStock.name.trim());
			}
		}
	}

	/**
	 * Walks every market in range, skips stock entries whose names are null or blank, and makes
	 * one menu entry per remaining entry, with its code as data.
	 */
	public List<ActivityEntry> initMoreMenu() {
		List<ActivityEntry> items = new LinkedList<ActivityEntry>();
		Iterator<MarketEntry> iter;
		List<MarketEntry> list = NumberFormats.getInstance().getMarkets();
		if (list != null) {
			iter = list.iterator();
			while (iter.hasNext()) {
				MarketEntry marketInfo = iter.next();
				StringBuffer sb = new StringBuffer();
				if (marketInfo.type.code >= 0x4000 && marketInfo.type.code < 0x4f00) {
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
								// x counts the existing entries whose code is less than or equal
								// to the new code, so ties keep arrival order. Example: with codes
								// [0x4101, 0x4103], inserting 0x4102 gives x = 1 and the list
								// becomes [0x4101, 0x4102, 0x4103].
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
