/*
 * Activity that lists the futures of one market. It parses the futures_market config string into a
 * map from market to list, picks the market from the market_name intent extra (default 中金), and
 * shows each entry's label in a ListView. A tap goes to FuturesItemClickListener, which has access
 * to codes.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.HashMap;
import java.util.Map;

public class FuturesList extends AbstractActivity {
	
	private String marketName;
	Context context;
	private Map<String, String> marketMap = new HashMap<String, String>();

	@Override
	public CharSequence getCustomeTitle() {
		return marketName;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		context = this;
		// 初始化列表前，拼凑一下map
		String marketStr = getWinnerApplication().getConfigManager()
				.getString("futures_market");
		// Expected format is entries separated by '#', each written as market:list. For example,
		// "A:x-1,y-2#B:z-3" maps A to "x-1,y-2". An entry with no ':' throws
		// ArrayIndexOutOfBoundsException.
		String[] marketArray = marketStr.split("#");
		for (int i = 0; i < marketArray.length; i++) {
			String[] temp = marketArray[i].split(":");
			marketMap.put(temp[0], temp[1]);
		}
		marketName = getIntent().getStringExtra("market_name");
		if (marketName == null) {
			marketName = "中金";
		}
		
		// The chosen market must be a key in the map. Otherwise futuresList is null and split
		// throws NullPointerException.
		String futuresList = marketMap.get(marketName);
		String[] futuresPairs = futuresList.split(",");
		codes = new String[futuresPairs.length];
		labels = new String[futuresPairs.length];
		// Each pair is label-code. For "x-1", the label is x and the code is 1, stored at the same
		// index so that a tapped position maps to its code.
		for (int i = 0; i < futuresPairs.length; i++) {
			labels[i] = futuresPairs[i].split("-")[0];
			codes[i] = futuresPairs[i].split("-")[1];
		}
		ListView listView = new ListView(this);
		ViewGroup.LayoutParams listViewParam = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		listView.setLayoutParams(listViewParam);
		listView.setBackgroundColor(0xFFFFFFFF);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.futures_list_item, labels);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		setContentView(listView);
		
	}
	
	String[] codes;
	private String[] labels;
	AdapterView.OnItemClickListener itemClickListener = new FuturesItemClickListener(this);
}
