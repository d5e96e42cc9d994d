/*
 * Quick order screen for futures. The buy-one and sell-one rows and the four price buttons all
 * share one KuaiSuWeiTuoClickListener, so any per-view behavior comes from that listener looking
 * at the clicked view. The listener is a field initializer, so it exists before onWellebexCreate
 * inflates the layout and calls initViews.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 期货快速委托
 */
public class FuturesKuaiSuWeiTuoActivity extends TradeAbstractActivity {
	private Button buyPriceBuyButton;
	private Button sellPriceBuyButton;
	private Button buyPriceSellButton;
	private Button sellPriceSellButton;
	
	private void initViews() {
		// The two row views are looked up and wired without being kept in fields.
		findViewById(R.id.ftt_buy1_tr).setOnClickListener(clickListener);
		findViewById(R.id.ftt_sell1_tr).setOnClickListener(clickListener);
		
		buyPriceBuyButton = (Button) findViewById(R.id.buyprice_buy_btn);
		sellPriceBuyButton = (Button) findViewById(R.id.sellprice_buy_btn);
		buyPriceSellButton = (Button) findViewById(R.id.buyprice_sell_btn);
		sellPriceSellButton = (Button) findViewById(R.id.sellprice_sell_btn);
		
		buyPriceBuyButton.setOnClickListener(clickListener);
		sellPriceBuyButton.setOnClickListener(clickListener);
		buyPriceSellButton.setOnClickListener(clickListener);
		sellPriceSellButton.setOnClickListener(clickListener);
	}
		
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ftt_kuaisuweituo);
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_kuaisuweituo_activity);
		initViews();
	}
	
	/**
	 * Field initializer runs at construction, so the listener exists before onWellebexCreate calls
	 * initViews.
	 */
	private View.OnClickListener clickListener = new KuaiSuWeiTuoClickListener(this);
}
