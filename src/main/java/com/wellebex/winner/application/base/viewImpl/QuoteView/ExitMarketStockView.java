package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.NetworkSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The delisted board (退市板块): the codes of a market's delisted stocks (a 228 reply, kept per
 * market), listed with their quotes and sorted like the other quote lists.
 */
public class ExitMarketStockView extends AbstractSinglePageHListView {
	/** The codes of each market's delisted stocks, by market key. */
	Map<String, List<StockItem>> stockCache = new HashMap<String, List<StockItem>>();
	String marketKey;
	private final ExitMarketMessageHandler codeHandler = new ExitMarketMessageHandler(this);

	public ExitMarketStockView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		marketKey = bundle == null ? "0" : String.valueOf(bundle.getInt("market_type", 0));
		initData();
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void onSetupContent() {
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅" };
		columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051, 10067, 10053, 10054, 10070 };
		sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41 };
		extraParams = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23 };
		sortFieldId = 10057;
		sortColumn = 3;
		query(getQueryParam());
	}

	/** The market whose delisted codes are shown. */
	String getQueryParam() {
		return marketKey;
	}

	/** Shows the market's cached codes, or asks for them (228) when none are cached yet. */
	void query(String market) {
		marketKey = market;
		if (stockCache.containsKey(market)) {
			showStocks(-1, market);
			return;
		}
		((HsMainActivity) context).showProgressDialog();
		Packet packet = new Packet(0, 228);
		packet.setField("market_type", market);
		requestId = NetworkSender.send(packet, codeHandler);
	}

	/** Lists a market's delisted stocks with their quotes; the request type -1 names them by code. */
	void showStocks(int requestType, String market) {
		List<StockItem> items = stockCache.get(market);
		dataList = new ArrayList<StockItem>(items == null ? new ArrayList<StockItem>() : items);
		loadSortedPage(requestType, "退市板块");
	}

	@Override
	public void onResume() {
		super.onResume();
		messageHandler.post(new ExitMarketRefresher(this));
	}
}
