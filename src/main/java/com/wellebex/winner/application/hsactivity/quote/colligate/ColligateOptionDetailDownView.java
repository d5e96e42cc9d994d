/*
 * Shows an option contract's static details (name, code, contract unit, price, and start and end
 * dates) in a panel that it inflates and binds in its own constructor. Quote snapshots are
 * ignored. Content comes from onDetailUpdate, which records the stock and posts an
 * OptionDetailDownUpdateRunnable carrying the QuoteDetail to a Handler, so the views are filled on
 * that handler's thread. reset puts the no-data string into all six views.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;

public class ColligateOptionDetailDownView extends LinearLayout implements ColligateDetailListener{
	StockInfo model;
	Handler handler = new Handler();
	
	static int maxRows = 1000;
	
	TextView nameView;
	TextView codeView;
	TextView contractUnitView;
	TextView priceView;
	TextView startDateView;
	TextView endDateView;
	
	public ColligateOptionDetailDownView(Context context) {
		super(context);
		init();
	}
	
	public ColligateOptionDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * Both constructors call this, so the views exist as soon as construction returns, unlike a
	 * panel that waits for onFinishInflate.
	 */
	private void init() {
		inflate(getContext(), R.layout.quote_colligate_option_detail_down_view, this);
		bindViews();
	}
	
	private void bindViews() {
		nameView = (TextView) findViewById(R.id.TV_name_value);
		codeView = (TextView) findViewById(R.id.TV_code_value);
		contractUnitView = (TextView) findViewById(R.id.TV_contract_unit_value);
		priceView = (TextView) findViewById(R.id.TV_price_value);
		startDateView = (TextView) findViewById(R.id.TV_startdate_value);
		endDateView = (TextView) findViewById(R.id.TV_enddate_value);
	}

	@Override
	public void reset() {
		String noDataText = this.getResources().getString(R.string.no_data);
		
		nameView.setText(noDataText);
		codeView.setText(noDataText);
		contractUnitView.setText(noDataText);
		priceView.setText(noDataText);
		startDateView.setText(noDataText);
		endDateView.setText(noDataText);
	}

	@Override
	public void setStock(StockInfo stockInfo) {
	}

	@Override
	public void updateQuote(StockInfo stockInfo, QuoteSnapshot priceSnapshot) {
	}

	public void onDetailUpdate(StockInfo stockInfo, QuoteDetail quoteDetail) {
		model = stockInfo;
		handler.post(new OptionDetailDownUpdateRunnable(this, quoteDetail, stockInfo));
	}
}
