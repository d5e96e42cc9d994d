/*
 * Shows stock information fields such as order rate, current amount, price limits, amplitude and
 * outer plate, and inflates its own layout in both constructors. setStock sets the unit and the
 * volume-rate label from the stock's code type. Quote snapshots and detail changes are each posted
 * to a Handler bound to the looper of the thread that built the view. The detail path keeps high,
 * low and trade time on the view because its task is given only the view and the model.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 股票信息显示框
 * 
 */
public class ColligateHKStockInfoView extends LinearLayout implements
		ColligateDetailListener {

	TextView orderRateView;
	TextView currentAmountView;
	TextView dailyLimitView;
	TextView traysView;
	TextView diffView;
	TextView volumeRateView;
	TextView amplitudeView;
	TextView limitDownView;
	TextView outerPlateView;

	float highPrice;
	float lowPrice;
	/**
	 * Set only in onDetailChanged, so it stays zero until the first detail arrives.
	 */
	long tradeTime;

	/**
	 * Used when setStock finds no stock entry for the code type.
	 */
	float unit = 1000;

	Handler handler = new Handler();

	public ColligateHKStockInfoView(Context context) {
		super(context);
		inflateLayout();
	}

	public ColligateHKStockInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	private void inflateLayout() {
		inflate(getContext(), R.layout.quote_colligate_hk_stockinfo_view, this);
		// The lookups must come after the inflate call, because the child views do not exist
		// before it.
		initViews();
	}

	private void initViews() {
		orderRateView = (TextView) findViewById(R.id.TV_order_rate_value);
		currentAmountView = (TextView) findViewById(R.id.TV_current_amount_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		traysView = (TextView) findViewById(R.id.TV_trays_value);
		diffView = (TextView) findViewById(R.id.TV_weicha_value);
		volumeRateView = (TextView) findViewById(R.id.TV_volume_rate_value);
		amplitudeView = (TextView) findViewById(R.id.TV_zhenfu_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		outerPlateView = (TextView) findViewById(R.id.TV_outerplate_value);
	}

	@Override
	public void reset() {
		String noData = getResources().getString(R.string.no_data);
		orderRateView.setText(noData);
		currentAmountView.setText(noData);
		dailyLimitView.setText(noData);
		traysView.setText(noData);
		diffView.setText(noData);
		volumeRateView.setText(noData);
		amplitudeView.setText(noData);
		limitDownView.setText(noData);
		outerPlateView.setText(noData);
	}

	@Override
	public void setStock(StockInfo model) {
		// A null model or null code info leaves both the unit and the label unchanged.
		if (model != null && model.getCodeInfo() != null) {
			StockEntry stockEntry = NumberFormats.getInstance().findStockEntry(
					model.getCodeInfo().getCodeType());
			// Without an entry the previous unit stays, and that is 1000 only if no earlier stock
			// set it.
			if (stockEntry != null) {
				unit = stockEntry.unit;
			}
			// 设置volumerate
			TextView volumeRateLabel = (TextView) findViewById(R.id.TV_volume_rate_label);
			// Fund is tested first, so a code that counts as both fund and bond gets the fund
			// label. Any other code gets the third label.
			if (StringUtils.isFund(model.getCodeInfo())) {
				volumeRateLabel.setText(R.string.fund_nav_short_label);

			} else if(StringUtils.isBond(model.getCodeInfo())){
				volumeRateLabel.setText(R.string.bund_lixi_label);
			}else {
				volumeRateLabel.setText(R.string.jingzi_label);
			}
		}
	}

	@Override
	public void updateQuote(StockInfo model,
								  QuoteSnapshot trade) {
		// The snapshot travels with the task; unlike the detail path, nothing is stored on the
		// view first.
		handler.post(new HKStockInfoTradeTask(this, trade, model));
	}

	public void onDetailChanged(StockInfo model, QuoteDetail d) {
		// These are copied before posting because HKStockInfoDetailTask receives no detail object.
		// A later call can overwrite them before an earlier task has run.
		highPrice = d.getHighPrice();
		lowPrice = d.getLowPrice();
		tradeTime = d.getTradeTime();
		handler.post(new HKStockInfoDetailTask(this, model));
	}

}
