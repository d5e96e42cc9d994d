/*
 * Shows a futures contract's volumes, order rate, outer plate, trays, price limits, settlement and
 * position fields. Views are looked up after XML inflation, and reset fills every one of them with
 * the no-data string. Both listener callbacks wrap their arguments in a task and post it to a
 * Handler created with the view. The text updates therefore run later on that handler's looper
 * rather than on the caller's thread.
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

public class ColligateFutureDetailRightView extends LinearLayout implements
		ColligateDetailListener {

	TextView totalVolumeView;
	TextView currentVolumeView;
	TextView orderRateView;
	TextView outerPlateView;
	TextView traysView;
	TextView dailyLimitView;
	TextView limitDownView;
	TextView settlementView;
	TextView preSettlementView;
	TextView totalPositionView;
	TextView dailyIncreaseView;

	/**
	 * Fixed at 1000 here; unlike the stock info views, setStock does not replace it from a stock
	 * entry.
	 */
	float unit = 1000;
	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	Handler handler = new Handler();

	public ColligateFutureDetailRightView(Context context) {
		super(context);
	}

	public ColligateFutureDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each id must exist in the inflated layout; otherwise the field stays null and reset
	 * throws.
	 */
	private void initViews() {
		totalVolumeView = (TextView) findViewById(R.id.TV_zong_shou_value);
		currentVolumeView = (TextView) findViewById(R.id.TV_xian_shou_value);
		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
		traysView = (TextView) findViewById(R.id.TV_trays_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		settlementView = (TextView) findViewById(R.id.TV_jie_suan_value);
		preSettlementView = (TextView) findViewById(R.id.TV_qian_jie_value);
		totalPositionView = (TextView) findViewById(R.id.TV_zong_chi_value);
		dailyIncreaseView = (TextView) findViewById(R.id.TV_ri_zeng_value);
	}

	@Override
	public void reset() {
		// The string is read from resources once and shared by all eleven views.
		String noData = getResources().getString(R.string.no_data);
		totalVolumeView.setText(noData);
		currentVolumeView.setText(noData);
		orderRateView.setText(noData);
		outerPlateView.setText(noData);
		traysView.setText(noData);
		dailyLimitView.setText(noData);
		limitDownView.setText(noData);
		settlementView.setText(noData);
		preSettlementView.setText(noData);
		totalPositionView.setText(noData);
		dailyIncreaseView.setText(noData);
	}

	@Override
	public void setStock(StockInfo model) {

	}

	@Override
	public void updateQuote(StockInfo model, QuoteSnapshot trade) {
		// The snapshot is handed to the task as it is; nothing is cached on the view.
		handler.post(new FutureDetailRightTradeTask(this, trade, model));
	}

	public void onDetailChanged(StockInfo model, QuoteDetail d) {
		// The model is passed along with each update, so the task does not depend on an earlier
		// setStock call.
		handler.post(new FutureDetailRightDetailTask(this, d, model));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

}
