/*
 * Lists one market's quotes in a single-page list, with the market type defaulting to 0x1C05 and
 * the name to "协议转让" when the bundle lacks them. initData runs the base setup, sets the title from
 * updateSortArrow and loads a page with the current type and name. onSetupContent fills the column
 * tables, sorts on column 3 (id 10057), reads the bundle and loads. onResume resets the sort to
 * column 3 with order 1, refreshes and loads again.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareTransferPaimingView extends AbstractSinglePageHListView {

	private String marketName;

	private boolean autoRefresh = true;
	protected List<StockInfo> stockList = new ArrayList<StockInfo>();
	private String otherLabel = "其他";
	private HashMap<String, String> paramMap = new HashMap<String, String>();
	ArrayList<String> fieldNames = new ArrayList<String>();
	private int defaultSortType = 0x03;
	ArrayList<String> columnNames = new ArrayList<String>();
	public ShareTransferPaimingView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
		initData();
	}
	@Override
	public void initData() {
		super.initData();
		TitleBarManager.getInstance().setTitle(updateSortArrow());
		loadSortedPage(currentRequestType, marketName);

	}
	
	@Override
	protected void initView() {
	}
	
	@Override
	protected void onSetupContent() {

		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
				"成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		// Index 11 (换手) has id -1 here, so that column gets no field id.
		columnIds = new int[] { -1, 10049,
				10050, 10057, 10059,
				10051, 10067, 10053,
				10054, 10070,
				10060, -1, -1, -1 };
		sortTypes = new byte[] { 1, 49,
				2, 50, 51,
				47, 48, 7,
				40, 41,
				14, 12, 3,
				93, 72 };
		extraParams = new byte[] { 0, 1,
				2, 3, 4,
				5, 6, 7,
				22, 23,
				10, 13, 12,
				15, 16};
		sortFieldId = 10057;
		sortColumn = 0x03;
		
		currentRequestType = bundle.getInt("market_type", Short
				.decode("0x1C05").shortValue());
		marketName = bundle.getString("market_name");
		if (null == marketName) {
			marketName = "协议转让";
		}
		loadSortedPage(currentRequestType, marketName);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The sort is reset on each resume, so an earlier user sort does not carry over.
		sortFieldId = 10057;
		sortColumn = 0x03;
		sortOrder = 1;
		refreshList(false);
	
		currentRequestType = bundle.getInt("market_type", Short
				.decode("0x1C05").shortValue());
		marketName = bundle.getString("market_name");
		if (null == marketName) {
			marketName = "协议转让";
		}
		loadSortedPage(currentRequestType, marketName);
	}
}
