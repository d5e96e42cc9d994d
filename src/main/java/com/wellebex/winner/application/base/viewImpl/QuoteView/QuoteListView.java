/*
 * Lists stocks for a market and a sort taken from the bundle. onSetupContent fills the column
 * tables and calls loadParams. loadParams reads the market name, market type, sort order and sort
 * field, each with its own default, then maps the sort field to a column and rebuilds the header.
 * onResume reads them again, sets the title with the sort arrow and loads the page before the base
 * resume runs.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.titlebar.TitleBarManager;

public class QuoteListView extends AbstractSinglePageHListView {

	private String marketName = "";

	public QuoteListView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
		initData();
	}

	private void loadParams() {

		marketName = bundle.getString("market_name");
		currentSortKey = marketName;
		// Each default is set before its try, so a missing key (toString on null) or a non-numeric
		// value keeps it. For example, a bundle with no market_type leaves 0x1301.
		currentRequestType = 0x1301;
		try {
			currentRequestType = Integer.valueOf(bundle.get("market_type").toString()); 
		} catch (Exception e) {
		}
		sortOrder = (byte) 0x0;

		try {
			sortOrder = Byte.valueOf(bundle.get("upDownType").toString());
		} catch (Exception e) {
		}
		sortFieldId = 10057;
		try {
			 sortFieldId = Integer.valueOf(bundle.get("sequenceId").toString());
		} catch (Exception e) {
		}
		// The string keys updown_type and sequence_id are read last, so they override upDownType
		// and sequenceId when both are given.
		loadSortParams();
		
		// There is no break, so the last match wins: a sortFieldId of -1 would pick index 13. An
		// id found in no column leaves sortColumn unchanged.
		for (int i = 0; i < columnIds.length; i++) {
			 
			if (sortFieldId == columnIds[i]) {
				sortColumn = i;
			}
		}
		rebuildHeader();
	}

	private void loadSortParams() {

		if (!TextUtils.isEmpty(bundle.getString("updown_type"))) {
			try {
				sortOrder = Byte.valueOf(bundle.getString("updown_type"));
			} catch (Exception e) {
			}
		}

		if (!TextUtils.isEmpty(bundle.getString("sequence_id"))) {
			try {
				sortFieldId = Integer.valueOf(bundle.getString("sequence_id"));
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void initData() {
		super.initData();
		updateSortArrow();
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void onSetupContent() {

		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
				"成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		columnIds = new int[] { -1, 10049,
				10050, 10057, 10059,
				10051, 10067, 10053,
				10054, 10070,
				10060, 10122, -1, -1 };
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
		sortColumn = 0x03;
		loadParams();
	}

	@Override
	public void onResume() {
		loadParams();
		TitleBarManager.getInstance().setTitle(updateSortArrow());
		loadSortedPage(currentRequestType, marketName);
		super.onResume();
	}
}
