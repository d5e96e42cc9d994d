/*
 * Shows an index's quote figures (open, high, previous close, low, volume, turnover, change,
 * amplitude and rise, fall and flat counts) in text views that are bound once layout inflation
 * finishes. Snapshots arrive through updateQuote and are posted to a Handler, so an
 * IndexQuoteUpdateRunnable fills the views on the handler's thread rather than the caller's. reset
 * writes the no-data string into all eleven views, and setStock leaves the panel untouched.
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

/**
 * Index panel under the chart. Its text changes only through updateQuote, since onDetailUpdate
 * only stores the stock.
 */
public class ColligateIndexDetailDownView extends LinearLayout implements ColligateDetailListener{
	
	private StockInfo model;
	TextView openPriceView;
	TextView highestPriceView;
	TextView preCloseView;
	TextView lowestPriceView;
	TextView volumeView;		// 成交量
	TextView turnoverView;		// 成交额
	TextView changeRateView;	// 涨幅
	TextView amplitudeView;		// 振幅
	TextView riseCountView;		// 上涨数
	TextView fallCountView;		// 下跌数
	TextView openInterestView; // 平盘数（指数就是平盘数）
	
	/**
	 * Created without a Looper argument, so it posts to the looper of the thread that constructs
	 * the view; queued updates run there one at a time in posting order.
	 */
	Handler handler = new Handler();
	
	/**
	 * Neither constructor inflates or binds anything; the child views must come from the XML this
	 * view is inflated from, and they are looked up in onFinishInflate.
	 */
	public ColligateIndexDetailDownView(Context context) {
		super(context);
	}
	
	
	public ColligateIndexDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private TextView findTextView(int id) {
		return (TextView)findViewById(id);
	}
	
	/**
	 * Every field stays null until this runs, so reset and the posted runnable depend on inflation
	 * having finished first.
	 */
	private void bindViews() {
		openPriceView = findTextView(R.id.TV_open_price_value);
		highestPriceView = findTextView(R.id.TV_highest_price_value);
		preCloseView = findTextView(R.id.TV_pre_close_value);
		lowestPriceView = findTextView(R.id.TV_lowest_price_value);
		volumeView = findTextView(R.id.TV_cheng_jiao_liang_value);
		turnoverView = findTextView(R.id.TV_cheng_jiao_e_value);
		changeRateView = findTextView(R.id.TV_zhang_fu_value);
		amplitudeView = findTextView(R.id.TV_zhen_fu_value);
		riseCountView = findTextView(R.id.TV_shang_zhang_shu_value);
		fallCountView = findTextView(R.id.TV_xia_die_shu_value);
		openInterestView = findTextView(R.id.TV_ping_pan_shu_value);
	}

	@Override
	public void reset() {
		String noDataText = this.getResources().getString(R.string.no_data);
		openPriceView.setText(noDataText);
		highestPriceView.setText(noDataText);
		preCloseView.setText(noDataText);
		lowestPriceView.setText(noDataText);
		volumeView.setText(noDataText);
		turnoverView.setText(noDataText);
		changeRateView.setText(noDataText);
		amplitudeView.setText(noDataText);
		riseCountView.setText(noDataText);
		fallCountView.setText(noDataText);
		openInterestView.setText(noDataText);
	}

	@Override
	public void setStock(StockInfo stockInfo) {
		
	}

	@Override
	public void updateQuote(StockInfo stockInfo, QuoteSnapshot priceSnapshot) {
		// The snapshot and stock are captured in the runnable when it is posted, so each call
		// queues its own update and rapid calls are applied in the order they arrived.
		handler.post(new IndexQuoteUpdateRunnable(this, priceSnapshot, stockInfo));
	}

	public void onDetailUpdate(StockInfo stockInfo, QuoteDetail quoteDetail) {
		this.model = stockInfo;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}
}
