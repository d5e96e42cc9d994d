/*
 * Shows a futures contract's price, settlement, volume, limit and position fields in a layout
 * inflated from XML. Child views are resolved once inflation finishes, and reset fills all of them
 * with the no-data string. Quote snapshots and detail changes are each wrapped, together with the
 * model, in a task posted to a Handler created with the view. The text updates therefore run on
 * the looper of the constructing thread, in the order they were posted.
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

public class ColligateFutureDetailDownView extends LinearLayout implements
		ColligateDetailListener {
	TextView openPriceView;
	TextView highestPriceView;
	TextView preSettlementView;
	TextView lowestPriceView;
	TextView volumeView;
	TextView turnoverView;
	TextView changeView;
	TextView averagePriceView;
	TextView dailyLimitView;
	TextView limitDownView;
	TextView positionView;
	TextView increaseHoldingView;
	TextView volumeRateView;
	/**
	 * Written on the caller's thread in onDetailChanged before the detail task is posted.
	 */
	long tradeTime;
	float valueScale;
	/**
	 * Bound to the looper of the thread that constructs the view, so posted tasks run there.
	 */
	Handler handler = new Handler();

	public ColligateFutureDetailDownView(Context context) {
		super(context);
	}

	public ColligateFutureDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private TextView findTextView(int id) {
		return (TextView) findViewById(id);
	}

	private void initViews() {
		openPriceView = findTextView(R.id.TV_open_price_value);
		highestPriceView = findTextView(R.id.TV_highest_price_value);
		preSettlementView = findTextView(R.id.TV_pre_settlement_price_value);
		lowestPriceView = findTextView(R.id.TV_lowest_price_value);
		volumeView = findTextView(R.id.TV_cheng_jiao_liang_value);
		turnoverView = findTextView(R.id.TV_cheng_jiao_e_value);
		changeView = findTextView(R.id.TV_zhang_fu_value);
		averagePriceView = findTextView(R.id.TV_average_price2_value);
		dailyLimitView = findTextView(R.id.TV_dailylimit2_value);
		limitDownView = findTextView(R.id.TV_limitdown2_value);
		positionView = findTextView(R.id.TV_chi_cang_value);
		increaseHoldingView = findTextView(R.id.TV_zeng_cang_value);
		volumeRateView = findTextView(R.id.TV_volume_rate2_value);
	}

	/**
	 * Needs onFinishInflate to have run first, because every view field is null until then.
	 */
	@Override
	public void reset() {
		String noData = getResources().getString(R.string.no_data);
		openPriceView.setText(noData);
		highestPriceView.setText(noData);
		preSettlementView.setText(noData);
		lowestPriceView.setText(noData);
		volumeView.setText(noData);
		turnoverView.setText(noData);
		changeView.setText(noData);
		averagePriceView.setText(noData);
		dailyLimitView.setText(noData);
		limitDownView.setText(noData);
		positionView.setText(noData);
		increaseHoldingView.setText(noData);
		volumeRateView.setText(noData);
	}

	@Override
	public void setStock(StockInfo model) {

	}

	@Override
	public void updateQuote(StockInfo model, QuoteSnapshot trade) {
		handler.post(new FutureDetailDownTradeTask(this, trade, model));
	}

	public void onDetailChanged(StockInfo model, QuoteDetail d) {
		// Only the trade time is kept on the view; the detail itself travels with the task.
		tradeTime = d.getTradeTime();
		handler.post(new FutureDetailDownDetailTask(this, d, model));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child views exist only after inflation, so the lookups happen here.
		initViews();
	}

}
