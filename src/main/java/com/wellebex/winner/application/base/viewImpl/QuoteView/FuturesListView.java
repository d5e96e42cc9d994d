/*
 * Lists the contracts of one futures exchange and sends taps to FuturesItemClickListener. initData
 * parses the "futures_market" config entry into marketCodeMap. parseMarketCodes then picks the
 * bundle's exchange name and splits its entry into the parallel marketCodes and marketNames
 * arrays, and FuturesListAdapter is built after that. onResume repeats the parse and rebuilds the
 * adapter, so a changed bundle takes effect.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.titlebar.TitleBarManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 期货市场列表<BR>
 * 根据不同的交易所以及商品来显示所有的商品名称
 */
public class FuturesListView extends BaseView {

	private FuturesListAdapter adapter;

	private ListView listView;

	/**
	 * Maps an exchange name to its comma-separated code-name pairs; the config
	 * "A:c1-n1,c2-n2#B:c3-n3" gives A to "c1-n1,c2-n2".
	 */
	private Map<String, String> marketCodeMap = new HashMap<String, String>();

	private String marketName;

	String[] marketCodes;

	String[] marketNames;

	Context context3;
	AdapterView.OnItemClickListener itemClickListener = new FuturesItemClickListener(this);

	public FuturesListView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		context3 = context;
		initData();
	}

	@Override
	public void initData() {
		rootView = (LinearLayout) inflater.inflate(
				R.layout.futures_list_layout, null);
		String temp = AppCore.getInstance().getConfigManager().getValue("futures_market");

		// Each '#' segment must contain a ':' or temp2[1] is out of bounds; when a name repeats,
		// the last segment wins.
		String[] temps = temp.split("#"); 
		for (int i = 0; i < temps.length; i++) {

			String[] temp2 = temps[i].split(":");

			marketCodeMap.put(temp2[0], temp2[1]);
		}
		listView = (ListView) this.findView(R.id.futures_list);
		parseMarketCodes();
		// Created only after parseMarketCodes has filled both arrays.
		adapter = new FuturesListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		TitleBarManager.getInstance().setTitle((String) this.getMarketName());
	}

	@Override
	protected void initView() {
	}

	/**
	 * Defaults to 中金 when the bundle has no market_name. The name must be a key of marketCodeMap,
	 * and every pair must contain a '-'. The pair "c1-n1" gives code c1 and name n1 at the same
	 * index.
	 */
	public void parseMarketCodes() {
		marketName = bundle.getString("market_name");
		if (marketName == null) {
			marketName = "中金";
		}
		String marketCode = marketCodeMap.get(marketName);
		String[] marketCodeList = marketCode.split(",");
		marketNames = new String[marketCodeList.length];
		marketCodes = new String[marketCodeList.length];
		for (int i = 0; i < marketCodeList.length; i++) {
			marketCodes[i] = marketCodeList[i].split("-")[0];
			marketNames[i] = marketCodeList[i].split("-")[1];
		}
	}

	public CharSequence getMarketName() {
		return marketName;
	}

	@Override
	public void onResume() {
		super.onResume();
		parseMarketCodes();
		adapter = new FuturesListAdapter(this);
		listView.setAdapter(adapter);
		TitleBarManager.getInstance().setTitle(marketName);
	}

}
