/*
 * Lists the newest titles of one info category and opens a piece when its title is tapped. load
 * sends an info-list request for the configured category and keeps its id; onPacketReceived drops
 * every other reply and rebuilds the rows on the UI thread from the reply's info_id and title
 * columns. refresh simply sends the request again.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.TradeRequests;

/**
 * The latest news on the home screen (module 6): the titles of the configured info category
 * (info_category); a tap opens the piece (1-18-2).
 */
public class Module6Component extends BaseHomeComponent {

	/**
	 * At most this many titles are asked for and shown.
	 */
	static final int COUNT = 5;

	private LinearLayout rows;
	/**
	 * -1 until load runs; only a reply carrying the latest id is drawn.
	 */
	private int requestId = -1;

	public Module6Component(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void attachTo(ViewGroup parent) {
		LinearLayout block = new LinearLayout(activity);
		block.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setText("资讯");
		int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
		title.setPadding(pad, pad, pad, pad);
		block.addView(title);
		rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		block.addView(rows);
		parent.addView(block);
	}

	@Override
	public void load() {
		requestId = TradeRequests.requestInfoList(handler, AppCore.getInstance().getConfigManager().getInt("info_category"), COUNT);
	}

	@Override
	public void refresh() {
		load();
	}

	@Override
	public void onPacketReceived(Packet packet) {
		if (packet.getRequestId() != requestId || packet.getBody() == null) {
			return;
		}
		final FieldParser news = new FieldParser(packet.getBody());
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				rows.removeAllViews();
				int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
				// Capped by COUNT as well as by the row count, so a reply with more rows still
				// shows at most five titles.
				for (int i = 0; i < news.getRowCount() && i < COUNT; i++) {
					news.setIndex(i);
					final String id = news.getString("info_id");
					final String title = news.getString("title");
					TextView row = new TextView(activity);
					row.setText(title);
					row.setSingleLine(true);
					row.setPadding(pad, pad / 2, pad, pad / 2);
					row.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// id and title were copied into finals for each row, so each row opens
							// its own piece; both go to the 1-18-2 screen as extras.
							Intent intent = new Intent();
							intent.putExtra("info_id", id);
							intent.putExtra("title", title);
							ActivityNavigator.navigateWithIntent(activity, "1-18-2", intent);
						}
					});
					rows.addView(row);
				}
			}
		});
	}
}
