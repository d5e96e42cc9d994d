/*
 * Futures quote list built on AbstractSinglePageHListView. onSetupContent fixes the columns and
 * sort settings. onResume reads the market type and name from the bundle, records the type in
 * QuoteSession, loads the sorted page, clears the list data and sets the title. When the bundle is
 * null, resume does nothing at all, not even super.onResume.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.sdk.protocol.model.packet.quote.QuoteSession;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 期货主界面
 */
public class FuturesQuoteView extends AbstractSinglePageHListView {

	private boolean pendingLoad = true;// 是否加载
	protected List<StockInfo> items = new ArrayList<StockInfo>();

	private String marketName;// 市场名

	private String defaultCategory = "其他";

	private HashMap<String, String> categoryMap = new HashMap<String, String>();

	ArrayList<String> codeList = new ArrayList<String>();

	private int pageCount = 3;

	ArrayList<String> nameList = new ArrayList<String>();

	public FuturesQuoteView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initData();
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void onSetupContent() {
		// columnTitles and columnIds pair up by index, eleven each; the -1 entries sit under 证券名称
		// and 日增.
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", "总手",  "持仓", "今开", "最高", "最低", "前结算" };
		columnIds = new int[] { -1, 10170,  10177, 10178, -1 ,10051, 10172, 10154, 10156, 10157, 10180 };
		sortTypes = new byte[] { 1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72 };

		extraParams = new byte[] { 0, 1,2, 3, 4, 17, 18, 19, 21, 22, 23, 24 };
		sortFieldId = 10058;

		currentSortKey = "股指期货";
		sortColumn = 0;
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Every resume resets the sort field to the setup value before the market is reapplied.
		sortFieldId = 10058;
		if (bundle != null) {
			this.applyMarketParams();
			this.resetListData();
			TitleBarManager.getInstance().setTitle(this.marketName);
			super.onResume();
		}
	}

	public void applyMarketParams() {
		if (bundle != null) {
			// market_type falls back to -1 when missing, and that value still goes to QuoteSession
			// and loadSortedPage.
			currentRequestType = bundle.getInt("market_type", -1);
			marketName = bundle.getString("market_name");
			QuoteSession.getInstance().setMarketType(
					currentRequestType);

			loadSortedPage(currentRequestType, marketName);
		}
	}

}
