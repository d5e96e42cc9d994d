package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.base.sort.SortDataProvider;
import com.wellebex.winner.application.hsactivity.base.sort.SortProvider;
import com.wellebex.winner.application.widget.TabSelectListener;

import java.util.ArrayList;

/**
 * A one-page sorted quote list whose columns the subclass sets in initColumnConfig (request and
 * display fields, sort ids, list title) or initColumns (the single-page forms), with market tabs
 * above it when the subclass is a SortProvider: picking a tab sorts that tab's market.
 */
public abstract class AbstractBaseHListActivity extends AbstractSinglePageHListActivity implements TabSelectListener {

	protected TabData tabData;
	protected int[] columnSortIds;
	protected byte[] requestFields;
	protected byte[] displayFields;
	protected String listTitle;
	protected int sortColumnIndex;
	protected boolean disableRefresh;
	protected ArrayList<StockItem> codeList;
	protected int requestId;
	protected int previousRequestId;

	protected void initColumnConfig() {
	}

	protected void initColumns() {
	}

	@Override
	protected void initLayout() {
		initColumnConfig();
		initColumns();
		if (requestFields != null) {
			extraParams = requestFields;
		}
		if (displayFields != null) {
			columnTypes = displayFields;
		}
		if (columnSortIds != null) {
			columnIds = columnSortIds;
		}
		if (listTitle != null) {
			title = listTitle;
		}
		if (columnTitles != null) {
			columnCount = columnTitles.length;
		}
		if (codeList != null) {
			stockList = codeList;
		}
		autoRequest = !disableRefresh;
		if (this instanceof SortProvider) {
			buildTabs((SortProvider) this);
		}
	}

	private void buildTabs(SortProvider provider) {
		String[] titles = provider.getTabTitles();
		if (titles == null || titles.length == 0) {
			return;
		}
		tabBar.setTabSelectListener(this);
		ArrayList<Integer> shown = provider.getCheckedTabIndexList();
		for (int i = 0; i < titles.length; i++) {
			if (shown == null || shown.contains(i)) {
				tabBar.addTab(titles[i], i);
			}
		}
		ViewGroup container = provider.getTabContainer();
		if (container != null) {
			((ViewGroup) tabBar.getParent()).removeView(tabBar);
			container.addView(tabBar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * A market tab was picked: its market is sorted, under the provider's title for it.
	 */
	@Override
	public void onTabSelected(CharSequence tabTitle, int index) {
		if (!(this instanceof SortProvider)) {
			return;
		}
		SortDataProvider data = ((SortProvider) this).getSortDataProvider();
		if (data != null) {
			applySort(data.getMarketType(index), data.getTitle(index));
		} else if (tabData != null && index < tabData.count) {
			applySort(tabData.codes[index], tabData.names[index]);
		}
	}
}
