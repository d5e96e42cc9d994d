/*
 * Shows an option's trading figures (turnover amount, volume, average price, daily limit up and
 * down, settlement and previous settlement) in a layout it inflates and binds during construction.
 * Two input paths share one Handler. updateQuote posts an OptionDetailRightQuoteRunnable with the
 * snapshot, and onDetailUpdate posts an OptionDetailRightDetailRunnable with the detail. Both
 * kinds of update therefore run on the handler's thread in the order they were posted. reset
 * writes the no-data string into all seven views.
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

public class ColligateOptionDetailRightView extends LinearLayout implements ColligateDetailListener{

	int updateCount = 0;
	/**
	 * Both update paths share this one queue, so a quote update and a detail update posted close
	 * together run one after the other on the same thread.
	 */
	Handler handler = new Handler();
	
	static int maxRows = 1000;
	
	TextView totalMoneyView;
	TextView totalHandsView;	// 成交量
	TextView averagePriceView;
	TextView dailyLimitView;	// 涨停板
	TextView limitDownView;		// 跌停板
	TextView settlementView;		// 结算价
	TextView prevSettlementView;	// 昨结价
	
	
	public ColligateOptionDetailRightView(Context context) {
		super(context);
		init();
	}

	public ColligateOptionDetailRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		inflate(getContext(), R.layout.quote_colligate_option_detail_right_view, this);
		bindViews();
	}
	
	private void bindViews() {
		totalHandsView = (TextView) findViewById(R.id.TV_zong_shou_value);
		averagePriceView = (TextView) findViewById(R.id.TV_average_price_value);
		dailyLimitView = (TextView) findViewById(R.id.TV_dailylimit_value);
		limitDownView = (TextView) findViewById(R.id.TV_limitdown_value);
		settlementView = (TextView) findViewById(R.id.TV_jie_suan_value);
		prevSettlementView = (TextView) findViewById(R.id.TV_zuo_jie_value);
		totalMoneyView =(TextView) findViewById(R.id.TV_total_money_value);
	}
	
	@Override
	public void reset() {
		// The string is looked up on every call, so the placeholder follows the current resources.
		String noDataText = this.getResources().getString(R.string.no_data);
		
		totalHandsView.setText(noDataText);
		averagePriceView.setText(noDataText);
		dailyLimitView.setText(noDataText);
		limitDownView.setText(noDataText);
		settlementView.setText(noDataText);
		prevSettlementView.setText(noDataText);
		totalMoneyView.setText(noDataText);
	}

	@Override
	public void setStock(StockInfo stockInfo) {
		
	}

	@Override
	public void updateQuote(StockInfo stockInfo, QuoteSnapshot priceSnapshot) {
		handler.post(new OptionDetailRightQuoteRunnable(this, priceSnapshot, stockInfo));
	}

	public void onDetailUpdate(StockInfo stockInfo, QuoteDetail quoteDetail) {
		handler.post(new OptionDetailRightDetailRunnable(this, quoteDetail, stockInfo));
	}

}
