/*
 * Shows a list view and a progress dialog, then sends one request whose reply comes to
 * replyHandler on the main thread. The reply's rows become InfoItems, shown through a new adapter.
 * A tap passes the tapped item's id and title to the news content screen. Subclasses swap the
 * request by overriding requestItems and keep the parsing, display and tap handling.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoItem;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoListAdapter;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of news of one category (the intent's "category", and a stock's news when it carries
 * "stock_code"); a tap opens the piece (1-18-2).
 */
public class InfoServiceListActivity extends AbstractActivity {

	/**
	 * How many pieces each request asks for.
	 */
	static final int PAGE_SIZE = 20;

	protected ListView listView;
	protected InfoListAdapter adapter;

	protected final Handler replyHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			dismissProgressDialog();
			if (msg.obj instanceof Packet) {
				showItems(parse((Packet) msg.obj));
			}
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listView = new ListView(this);
		setContentView(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// adapter is set only when a reply arrives, and until then the list has no rows to
				// tap.
				openItem(adapter.getItem(position));
			}
		});
		showProgressDialog();
		requestItems();
	}

	/**
	 * Asks for the list: a stock's news by category, or the category's latest news.
	 */
	protected void requestItems() {
		String stockCode = getIntent().getStringExtra("stock_code");
		String category = getIntent().getStringExtra("category");
		// A stock code selects the per-stock request, with category "0" when none is given.
		if (stockCode != null) {
			TradeRequests.requestInfoByCategory(stockCode, category == null ? "0" : category, PAGE_SIZE, replyHandler);
		} else {
			int categoryId = 0;
			try {
				// A category that is missing or not a number leaves categoryId at 0.
				categoryId = Integer.parseInt(category);
			} catch (NumberFormatException e) {
			}
			TradeRequests.requestInfoList(replyHandler, categoryId, PAGE_SIZE);
		}
	}

	protected List<InfoItem> parse(Packet packet) {
		FieldParser rows = new FieldParser(packet.getBody());
		List<InfoItem> items = new ArrayList<InfoItem>();
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			// Each row gives one item from its "info_id", "title" and "publish_date" fields, in
			// the reply's order.
			items.add(new InfoItem(rows.getString("info_id"), rows.getString("title"), rows.getString("publish_date")));
		}
		return items;
	}

	protected void showItems(List<InfoItem> items) {
		// Each reply replaces the whole list; an empty reply shows an empty list and a toast.
		adapter = new InfoListAdapter(this, items);
		listView.setAdapter(adapter);
		if (items.isEmpty()) {
			showToast("暂无资讯");
		}
	}

	protected void openItem(InfoItem item) {
		Intent intent = new Intent();
		intent.putExtra("info_id", item.id);
		intent.putExtra("title", item.title);
		// The content screen is reached by its code "1-18-2" through the navigator.
		ActivityNavigator.navigateWithIntent(this, "1-18-2", intent);
	}
}
