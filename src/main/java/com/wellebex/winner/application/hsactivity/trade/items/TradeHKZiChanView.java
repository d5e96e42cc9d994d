/*
 * Builds a row of four equal-width cells, each a label over a value, and fills the values with
 * dashes. refresh sends a money query whose reply arrives on replyHandler, which passes it to show
 * to copy the first row's fields into the cells.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.TradeRequests;

/**
 * The assets line over a Hong Kong connect holdings list: total assets, market value, available
 * money and income of the account (money query 405, RMB); reset shows dashes until the reply.
 */
public class TradeHKZiChanView extends LinearLayout {

	/**
	 * FIELDS and LABELS are parallel, so index i of each belongs to the same cell; they must keep
	 * the same length and order, and values is sized from FIELDS.
	 */
	private static final String[] FIELDS = { "asset_balance", "market_value", "enable_balance", "income_balance" };
	private static final String[] LABELS = { "总资产", "市值", "可用", "盈亏" };

	private final TextView[] values = new TextView[FIELDS.length];

	/**
	 * Runs on the main looper so that show updates the TextViews on the UI thread; a message whose
	 * obj is not a Packet is ignored.
	 */
	private final Handler replyHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof Packet) {
				show(new FieldParser(((Packet) msg.obj).getData()));
			}
		}
	};

	public TradeHKZiChanView(Context context) {
		super(context);
		init();
	}

	public TradeHKZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		for (int i = 0; i < FIELDS.length; i++) {
			LinearLayout cell = new LinearLayout(getContext());
			cell.setOrientation(VERTICAL);
			TextView label = new TextView(getContext());
			label.setText(LABELS[i]);
			values[i] = new TextView(getContext());
			cell.addView(label);
			cell.addView(values[i]);
			// Width 0 with weight 1 splits the row evenly, so each of the four cells gets a
			// quarter.
			addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		reset();
	}

	public void reset() {
		for (TextView v : values) {
			v.setText("--");
		}
	}

	public void refresh() {
		TradeRequests.queryMoney(0, replyHandler);
	}

	private void show(FieldParser money) {
		// An empty reply leaves the cells as they were, for example still showing the dashes from
		// reset.
		if (money.getRowCount() == 0) {
			return;
		}
		money.setIndex(0);
		for (int i = 0; i < FIELDS.length; i++) {
			String v = money.getString(FIELDS[i]);
			// A null or empty field shows "--", the same as reset.
			values[i].setText(v == null || v.length() == 0 ? "--" : v);
		}
	}
}
