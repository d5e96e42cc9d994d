/*
 * Lists the China stock sub-markets from DetailViewBuilder.getSubMarketList, showing at most the
 * first four as tabs and every one of them in a popup menu. initColumns sets the columns, records
 * each tab's code as hex text in tabCodeMap and starts on the first sub-market. A tab selection
 * goes to PaimingTabListener. The package-private switchTab, setPopupTop and showPopupMenu let a
 * tab switch markets or bring up the menu. A menu pick returns through onMenuItemSelected.
 * currentTabName follows the listed market, whether a tab or the menu chose it.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.sort.SortDataProvider;
import com.wellebex.winner.application.hsactivity.base.sort.SortProvider;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ranking page with market tabs (排名): the China stock sub-markets that NumberFormats knows,
 * the first four as tabs. A tab lists its market sorted by change; tapping the shown tab again
 * opens the menu of all sub-markets.
 */
public class PaimingStraitActivity extends AbstractBaseHListActivity implements SortProvider {
	/**
	 * Caps both tabCodeMap and getTabTitles, so sub-markets past the fourth are reachable only
	 * through the popup menu.
	 */
	private static final int TAB_COUNT = 4;
	/** The shown tab's name. */
	String currentTabName;
	/** Each tab's market code as text ("0x1101"), by tab name. */
	Map<String, String> tabCodeMap = new HashMap<String, String>();
	/**
	 * Tab i and menu row i are both subMarkets[i], so the order here is the order on screen.
	 */
	private List<ActivityEntry> subMarkets = new ArrayList<ActivityEntry>();
	private Dialog popupMenu;

	@Override
	protected void initColumns() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低" };
		columnSortIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054 };
		requestFields = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40 };
		displayFields = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22 };
		sortFieldId = 10057;
		titleColumn = 3;
		subMarkets = DetailViewBuilder.getSubMarketList(StringUtils.MARKET_STOCK);
		tabCodeMap.clear();
		for (int i = 0; i < subMarkets.size() && i < TAB_COUNT; i++) {
			ActivityEntry entry = subMarkets.get(i);
			// The code is stored as hex text, so data 4353 becomes "0x1101". If two entries share
			// a title, the later one overwrites the earlier.
			tabCodeMap.put(entry.getTitle(this).toString(), "0x" + Integer.toHexString((Integer) entry.getData()));
		}
		if (!subMarkets.isEmpty()) {
			currentTabName = subMarkets.get(0).getTitle(this).toString();
			// Short.decode reads the 0x prefix back, turning "0x1101" into 4353. A code above
			// 0x7FFF does not fit a short and makes it throw NumberFormatException. The first
			// title is always in tabCodeMap because index 0 is below TAB_COUNT.
			marketType = Short.decode(tabCodeMap.get(currentTabName));
			listTitle = currentTabName;
		}
	}

	@Override
	public String[] getTabTitles() {
		// The length is min(4, size), so an empty sub-market list gives no tabs.
		String[] titles = new String[Math.min(TAB_COUNT, subMarkets.size())];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = subMarkets.get(i).getTitle(this).toString();
		}
		return titles;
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

	@Override
	public void onTabSelected(CharSequence tabTitle, int index) {
		new PaimingTabListener(this).onTabClick(tabBar.getChildAt(index));
	}

	/** Lists a tab's market under its name. */
	void switchTab(short marketCode, String tabName) {
		currentTabName = tabName;
		applySort(marketCode, tabName);
	}

	/**
	 * Rows are added in subMarkets order, so a clicked position indexes subMarkets directly.
	 */
	private void initPopupMenu() {
		ListView list = new ListView(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (ActivityEntry entry : subMarkets) {
			adapter.add(entry.getTitle(this).toString());
		}
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popupMenu.dismiss();
				onMenuItemSelected(view, subMarkets.get(position));
			}
		});
		popupMenu = new Dialog(this);
		popupMenu.setContentView(list);
	}

	void setPopupTop(int top) {
		// The dialog is built on first use, so either setPopupTop or showPopupMenu may be called
		// first.
		if (popupMenu == null) {
			initPopupMenu();
		}
		popupMenu.getWindow().getAttributes().gravity = Gravity.TOP;
		popupMenu.getWindow().getAttributes().y = top;
	}

	void showPopupMenu() {
		if (popupMenu == null) {
			initPopupMenu();
		}
		popupMenu.show();
	}

	/** A sub-market picked from the menu is listed under its name, with no tab marked. */
	@Override
	protected boolean onMenuItemSelected(View v, ActivityEntry info) {
		// Only entries titled mt_stockSubMarket are handled here. Their data must be an Integer
		// market code; any other entry goes to the base class.
		if (info.getTitleId() != R.string.mt_stockSubMarket) {
			return super.onMenuItemSelected(v, info);
		}
		String name = info.getTitle(this).toString();
		currentTabName = name;
		applySort(((Integer) info.getData()).intValue(), name);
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
