/*
 * Lists the stocks of one market in a single-page horizontal list, and relies on the base class
 * for paging and drawing. onSetupContent fills the parallel column tables, sorts on column 3
 * (field id 10057), reads the market type and name from the bundle and loads the sorted page.
 * onResume resets the sort, refreshes and loads again from the same bundle keys. A bundle without
 * market_name gives "上证A股", and one without market_type gives 0x1101.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaimingStockActivityView extends AbstractSinglePageHListView {

	private String marketName;

	private boolean autoRefresh = true;
	protected List<StockInfo> stockList = new ArrayList<StockInfo>();
	private String otherLabel = "其他";
	private HashMap<String, String> paramMap = new HashMap<String, String>();
	ArrayList<String> fieldNames = new ArrayList<String>();
	private int defaultSortType = 0x03;
	ArrayList<String> columnNames = new ArrayList<String>();
	public PaimingStockActivityView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
		initData();
	}

	@Override
	public void initData() {
		super.initData();

	}

	@Override
	protected void initView() {
	}
	
	@Override
	protected void onSetupContent() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		// Ids line up with columnTitles by index, and -1 marks a column with no field id. 10057
		// sits at index 3, which matches sortColumn 3.
		columnIds = new int[] { -1, 10049, 10050, 10057, 10059,
				10051, 10067, 10053, 10054, 10070,
				10060, 10122, -1, -1};
		sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72};
		extraParams = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16};
		sortFieldId = 10057;
		sortColumn = 0x03;
		currentRequestType = bundle.getInt("market_type", Short
				.decode("0x1101").shortValue());
		marketName = bundle.getString("market_name");
		if (null == marketName) {
			marketName = "上证A股";
		}
		loadSortedPage(currentRequestType, marketName);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The reset runs on every resume, so a sort the user picked earlier is dropped and the
		// list goes back to column 3 with order 1.
		sortFieldId = 10057;
		sortColumn = 0x03;
		sortOrder = 1;
		refreshList(false);

		currentRequestType = bundle.getInt("market_type", Short
				.decode("0x1101").shortValue());
		marketName = bundle.getString("market_name");
		if (null == marketName) {
			marketName = "上证A股";
		}
		loadSortedPage(currentRequestType, marketName);
	}

}
