/*
 * Futures trade menu screen. onWellebexCreate starts a fund-list query whose reply
 * FuturesAccountHandler stores in the shared fund holder. It then reads the TradeType extra into
 * the static tradeType, which also chooses the title, and fills the container with eight futures
 * menu items. onResume re-reads the extra, empties the container and rebuilds it. TradeType 2
 * gives four bank transfer items, and any other value gives the same eight futures items. Every
 * item shares one TradeItemClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.protocol.packet.business.trade.futures.FundListMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeTabCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.DetailViewBuilder;

public class FuturesTradeActivity extends TradeAbstractActivity implements TradeTabCallback {

	/**
	 * Static, so every instance and any other class see the value from the last intent read. Both
	 * onWellebexCreate and onResume overwrite it.
	 */
	public static int tradeType = 1;
	private LinearLayout containerLayout = null;
	private View.OnClickListener itemClickListener = new TradeItemClickListener(this);
	/**
	 * The no-argument Handler built in this field initializer binds to the looper of the thread
	 * that constructs the activity.
	 */
	private Handler queryHandler = new FuturesAccountHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		// 2 selects the bank-futures transfer title. 1 and every other value give the futures
		// trading title.
		switch (tradeType) {
		case 1:
			return "期货交易";
		case 2:
			return "银期转账";
		default:
			return "期货交易";
		}

	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// A new listener is built on every call, each holding this activity.
		return new NegativeButtonListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new PositiveButtonListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_main_activity);
		FundListMessage fundListRequest = new FundListMessage();
		fundListRequest.setFilter("");
		// The fund query is sent before the layout is filled. Its reply is handled by queryHandler
		// whatever the trade type.
		TradeRequests.sendFundListQuery(fundListRequest, queryHandler);
		
		tradeType = this.getIntent().getIntExtra("TradeType", 1);

		containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);

		// These eight items are replaced on the first resume, because onResume clears the
		// container and rebuilds it.
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_sjmr,R.string.ftt_putongweituo, this, itemClickListener));
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_che,R.string.ftt_chacheweituo, this, itemClickListener));
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_bjhg_dangriweituo,R.string.ftt_dangriweituo, this, itemClickListener));
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_futures_today_deal,R.string.ftt_dangrichengjiao, this, itemClickListener));
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_search,R.string.ftt_chaxunzijin, this, itemClickListener));
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_search,R.string.ftt_chaxunchicang, this, itemClickListener));
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_bjhg_history_entrust,R.string.ftt_lishiweituo, this, itemClickListener));
		containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_futures_his_deal,R.string.ftt_lishichengjiao, this, itemClickListener));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The extra is re-read on every resume, so the menu always matches the intent's trade
		// type.
		tradeType = this.getIntent().getIntExtra("TradeType", 1);
		// Removing all views first keeps the items from piling up across repeated resumes.
		containerLayout.removeAllViews();
		// Example: TradeType 2 shows the four transfer and balance items, and TradeType 1 or a
		// missing extra shows the eight futures order and query items.
		if (tradeType == 2) {
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_bank2stock,R.string.fft_banktofutures, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_stock2bank,R.string.fft_futurestobank, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_adngrizhuanzhang,R.string.fft_turnflow, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_yue,R.string.fft_bankbalance, this, itemClickListener));
		} else {
			containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_sjmr,R.string.ftt_putongweituo, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_che,R.string.ftt_chacheweituo, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_bjhg_dangriweituo,R.string.ftt_dangriweituo, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_futures_today_deal,R.string.ftt_dangrichengjiao, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_search,R.string.ftt_chaxunzijin, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_search,R.string.ftt_chaxunchicang, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_bjhg_history_entrust,R.string.ftt_lishiweituo, this, itemClickListener));
			containerLayout.addView(DetailViewBuilder.createMenuItem(R.drawable.li_trade_futures_his_deal,R.string.ftt_lishichengjiao, this, itemClickListener));
		}
	}
}
