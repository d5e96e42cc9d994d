/*
 * Queries the account's subscription quotas and lists them. refresh sends the query with
 * replyHandler as the reply target. The handler turns a Packet reply into a FundListResponse, and
 * show rebuilds this view's children from its rows.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.views.EntrustInfoView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * The account's new-stock subscription quotas (function 107, today's issues, each with its market's
 * quota): one line a market, its name and the amount it may subscribe.
 */
public class TradeEnableEntrustView extends EntrustInfoView {

	/**
	 * The handler is bound to the main looper, so show's view changes run on the UI thread. A
	 * message whose obj is not a Packet is ignored.
	 */
	private final Handler replyHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof Packet) {
				show(new FundListResponse(((Packet) msg.obj).getData()));
			}
		}
	};

	public TradeEnableEntrustView(Context context) {
		super(context);
	}

	public TradeEnableEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void refresh() {
		FundListResponse query = new FundListResponse(103, 107);
		query.setFieldValue("position_str", "");
		TradeRequests.sendTradeRequest(query, replyHandler, true);
	}

	private void show(FundListResponse quotas) {
		// Each reply replaces the previous lines instead of adding to them.
		removeAllViews();
		java.util.Set<String> markets = new java.util.HashSet<String>();
		for (int i = 0; i < quotas.getRowCount(); i++) {
			quotas.setIndex(i);
			// Only the first row of each exchange_type makes a line. For example, rows for markets
			// A, A, B give two lines, and A shows the first A row's enable_amount.
			if (!markets.add(quotas.getString("exchange_type"))) {
				continue;
			}
			TextView line = new TextView(getContext());
			line.setText(StringUtils.getExchangeTypeName(quotas.getString("exchange_type")) + "  可申购额度：" + quotas.getString("enable_amount"));
			addView(line);
		}
		// This tests the row count, not the lines added. Any row yields at least one line, so the
		// message shows only for an empty reply.
		if (quotas.getRowCount() == 0) {
			TextView line = new TextView(getContext());
			line.setText("没有申购额度");
			addView(line);
		}
	}
}
