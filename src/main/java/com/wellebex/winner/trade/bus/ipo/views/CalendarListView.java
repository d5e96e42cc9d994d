/*
 * Base for the IPO calendar tabs. initPage inflates the list layout, then calls setupList before
 * requestData, so the adapter exists before any reply reaches handleResponse. Subclasses share the
 * handler for posting adapter refreshes and one callback that routes HTTP replies into
 * handleResponse.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.os.Handler;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;

import java.text.DecimalFormat;

public abstract class CalendarListView extends TabPage {

	protected DivideLineTitleListView titleList;
	protected Handler handler = new Handler();
	/**
	 * Two decimals with at least one integer digit: 12.5 becomes 12.50 and 0.5 becomes 0.50.
	 */
	protected DecimalFormat priceFormat = new DecimalFormat("#0.00");
	protected HttpCallback callback = new CalendarResponseCallback(this);

	public CalendarListView(Context context) {
		super(context);
	}

	@Override
	public void initPage() {
		inflate(getContext(), R.layout.calendar_title_listview, this);
		titleList = (DivideLineTitleListView) findViewById(R.id.trade_titlelist);
		setupList();
		requestData();
	}
	
	protected abstract void setupList();
	
	protected abstract void requestData();
	
	protected abstract void handleResponse(HttpPacket packet);

}
