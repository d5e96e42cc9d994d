package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoItem;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoListAdapter;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * The info tab of the main screen: the latest news of the configured category (info_category),
 * asked for each time the tab shows; a tap opens a piece (1-18-2).
 */
public class InfoServiceMainView extends BaseView {

	static final int PAGE_SIZE = 20;

	ListView listView;
	InfoItem currentItem;
	private final InfoServiceHandler handler = new InfoServiceHandler(this);
	private InfoListAdapter adapter;

	public InfoServiceMainView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initData();
	}

	@Override
	protected void initData() {
		listView = new ListView(context);
		rootView = listView;
	}

	@Override
	protected void initView() {
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (context instanceof HsMainActivity) {
			((HsMainActivity) context).showLoading();
		}
		TradeRequests.requestInfoList(handler, AppCore.getInstance().getConfigManager().getInt("info_category"), PAGE_SIZE);
	}

	/**
	 * A reply of the info list: its rows (info_id, title, publish_date) become the list.
	 */
	void processPacket(Packet packet) {
		FieldParser rows = new FieldParser(packet.getBody());
		List<InfoItem> items = new ArrayList<InfoItem>();
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			items.add(new InfoItem(rows.getString("info_id"), rows.getString("title"), rows.getString("publish_date")));
		}
		adapter = new InfoListAdapter(context, items);
		((Activity) context).runOnUiThread(new SetAdapterRunnable(this, adapter));
	}

	/**
	 * Opens a piece of news.
	 */
	void showItem(InfoItem item) {
		Intent intent = new Intent();
		intent.putExtra("info_id", item.id);
		intent.putExtra("title", item.title);
		ActivityNavigator.navigateWithIntent(context, "1-18-2", intent);
	}

	void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		Message msg = handler.obtainMessage(99999, adapter.getItem(position));
		handler.sendMessage(msg);
	}
}
