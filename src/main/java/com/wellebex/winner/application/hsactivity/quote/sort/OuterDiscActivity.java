/*
 * Builds tabs from the markets NumberFormats reports, keeping each market that has a name, a code
 * from MARKET_GLOBAL up to but not including MARKET_US, and at least one named sub-market.
 * initColumns sets up the columns, loads those tabs and starts on the first tab's first
 * sub-market. Selecting a tab passes its view to DiscMenuListener. The package-private popup
 * methods build, place and show a dialog of entries. An entry picked there comes back through
 * onMenuItemSelected, which lists that sub-market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.MarketEntry;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.activity.MenuGroup;
import com.wellebex.winner.application.hsactivity.base.sort.SortDataProvider;
import com.wellebex.winner.application.hsactivity.base.sort.SortProvider;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The outer markets (外盘行情, when "outer_disc_futures_data_source" ends in 1): one tab per global
 * market (0x5000..0x5FFF) that NumberFormats knows; a tab opens a menu of its sub-markets, and the
 * picked sub-market is listed sorted by its change.
 */
public class OuterDiscActivity extends AbstractBaseHListActivity implements SortProvider {
	/** The tabs' names, in order. */
	List<String> tabNameList = new ArrayList<String>();
	/** Each tab's sub-markets (names and type codes), by tab name. */
	Map<String, MenuGroup> tabMenuMap = new HashMap<String, MenuGroup>();
	/**
	 * Null until initPopupMenu first runs, so setPopupTop and showPopupMenu need initPopupMenu to
	 * have been called before them.
	 */
	private Dialog popupMenu;
	private ArrayAdapter<String> popupAdapter;
	/**
	 * Kept parallel to the adapter's rows, so a clicked position indexes straight into it. It
	 * starts empty so it is never null.
	 */
	private ActivityEntry[] popupEntries = new ActivityEntry[0];

	/**
	 * Both collections are cleared before refilling, so a second call replaces the tabs instead of
	 * adding to them. A null market list leaves no tabs. Two markets with the same trimmed name
	 * give two tab names, but tabMenuMap keeps only the later menu.
	 */
	private void loadMarkets() {
		tabNameList.clear();
		tabMenuMap.clear();
		List<MarketEntry> markets = NumberFormats.getInstance().getMarkets();
		if (markets == null) {
			return;
		}
		for (MarketEntry market : markets) {
			int code = market.type.code;
			// MARKET_GLOBAL itself is kept and MARKET_US itself is skipped.
			if (code < StringUtils.MARKET_GLOBAL || code >= StringUtils.MARKET_US || StringUtils.isBlank(market.name)) {
				continue;
			}
			List<String> names = new ArrayList<String>();
			List<Integer> ids = new ArrayList<Integer>();
			// Each sub-market is added to both names and ids or to neither, so the two lists keep
			// the same length and order. Blank-named sub-markets are dropped and the other names
			// are trimmed.
			for (StockEntry sub : NumberFormats.getInstance().getSubMarkets(code)) {
				if (!StringUtils.isBlank(sub.name)) {
					names.add(sub.name.trim());
					ids.add(sub.code);
				}
			}
			// A market with no named sub-market gets no tab.
			if (!names.isEmpty()) {
				tabNameList.add(market.name.trim());
				tabMenuMap.put(market.name.trim(), new MenuGroup(names, ids));
			}
		}
	}

	@Override
	protected void initColumns() {
		columnTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "今开", "最高", "最低" };
		columnSortIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10053, 10054 };
		requestFields = new byte[] { 1, 49, 2, 50, 51, 46, 47, 48 };
		displayFields = new byte[] { 0, 1, 2, 3, 4, 17, 7, 22 };
		sortFieldId = 10057;
		titleColumn = 3;
		listTitle = "外盘行情";
		loadMarkets();
		// With no tabs, marketType keeps its earlier value and listTitle stays 外盘行情.
		MenuGroup first = tabNameList.isEmpty() ? null : tabMenuMap.get(tabNameList.get(0));
		if (first != null) {
			marketType = first.ids[0];
			listTitle = first.names[0];
		}
	}

	@Override
	public String[] getTabTitles() {
		return tabNameList.toArray(new String[0]);
	}

	@Override
	public ArrayList<Integer> getCheckedTabIndexList() {
		return null;
	}

	@Override
	public ViewGroup getTabContainer() {
		return null;
	}

	@Override
	public SortDataProvider getSortDataProvider() {
		return null;
	}

	/** A tab opens its sub-market menu below it. */
	@Override
	public void onTabSelected(CharSequence tabTitle, int index) {
		View tab = tabBar.getChildAt(index);
		// The index is stored as the tab view's tag, so the view handed to DiscMenuListener
		// carries its own position.
		tab.setTag(Integer.valueOf(index));
		new DiscMenuListener(this).onTabClick(tab);
	}

	/** Fills the popup menu with the given entries; the sizes are the entries' text size and spacing. */
	void initPopupMenu(ActivityEntry[] menus, int textSize, int left, int middle, int right) {
		// The dialog, list and adapter are built once and then reused. Later calls only swap the
		// entries and rows.
		if (popupMenu == null) {
			ListView list = new ListView(this);
			popupAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
			list.setAdapter(popupAdapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					popupMenu.dismiss();
					// popupEntries is read when the click happens, so it matches the rows from the
					// latest fill.
					onMenuItemSelected(view, popupEntries[position]);
				}
			});
			popupMenu = new Dialog(this);
			popupMenu.setContentView(list);
		}
		// The entries are replaced before the adapter is refilled, so row i and popupEntries[i]
		// stay in step.
		popupEntries = menus;
		popupAdapter.clear();
		for (ActivityEntry entry : menus) {
			popupAdapter.add(entry.getTitle(this).toString());
		}
	}

	void setPopupTop(int top) {
		// The dialog is anchored to the top of its window and offset down by top.
		popupMenu.getWindow().getAttributes().gravity = Gravity.TOP;
		popupMenu.getWindow().getAttributes().y = top;
	}

	void showPopupMenu() {
		popupMenu.show();
	}

	/** A picked sub-market is listed under its name. */
	@Override
	protected boolean onMenuItemSelected(View v, ActivityEntry info) {
		// Entries with any other title id go to the base class. For this id, the entry's data must
		// be an Integer sub-market code or the cast fails.
		if (info.getTitleId() != R.string.mt_FShiChangs) {
			return super.onMenuItemSelected(v, info);
		}
		int subMarket = ((Integer) info.getData()).intValue();
		applySort(subMarket, info.getTitle(this).toString());
		// After a menu pick the tab bar keeps no tab selected.
		tabBar.clearSelection();
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return title;
	}

	/** The tab bar's tab at the index. */
	View tabAt(int index) {
		return tabBar.getChildAt(index);
	}
}
