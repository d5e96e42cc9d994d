/*
 * Shows a plain list of titles; tapping one starts the activity whose class name sits at the same
 * index of SCREENS, so the two arrays must stay the same length and order.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 股票质押 (menu 1-51): the pledge functions, each opening its screen.
 */
public class StockRepurchaseTabActivity extends TradeAbstractActivity {

	private static final String[] TITLES = { "补仓", "我的回购" };
	// Named rather than linked, so this menu entry builds before the screens it opens.
	private static final String[] SCREENS = {
			"com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseBucangActivity",
			"com.wellebex.winner.application.hsactivity.trade.stockrepurchase.MyRepurchaseActivity" };

	@Override
	public CharSequence getCustomeTitle() {
		return "股票质押";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, TITLES));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// A class name that no manifest entry matches makes startActivity throw
				// ActivityNotFoundException.
				intent.setClassName(StockRepurchaseTabActivity.this, SCREENS[position]);
				startActivity(intent);
			}
		});
		setContentView(list);
	}
}
