/*
 * Lists the account's IPO lucky records. onWellebexCreate sets up the title list, its row listener
 * and the labels. Every onResume calls requestLuckyData, which picks two request ids from the
 * account type and the counter type. It then sends the query with responseCallback as the reply
 * target. showRequestError closes the progress dialog and shows any error text the packet carries.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 中签记录<br>
 */
public class IPOLuckyQueryActivity extends TradeAbstractActivity implements
		AdapterView.OnItemClickListener {
	TitleListView titleListView;
	FieldParser request;
	DetailDialog tradeItem;
	/**
	 * Set to 355 in onWellebexCreate.
	 */
	protected int queryType;
	TitleListAdapter listAdapter;
	TextView luckyPayView, luckyFillPayView;
	private String emptyHint;
	TradeQueryDataSource queryHelper;
	/**
	 * 当前页面的id
	 */
	private String activityId;
	private TextView luckyCountView, filledCountView;
	
	private CheckBox checkBox = null;
	
	
	/**
	 * Installed on titleListView in onWellebexCreate to handle row actions.
	 */
	private OnRowActionListener listListener = new IPOLuckyQueryItemListener(this);
	
	/**
	 * The progress dialog is always dismissed; the toast appears only when the packet's error info
	 * is non-empty.
	 */
	protected void showRequestError(Packet packet){
		this.dismissProgressDialog();
		if (!StringUtils.isEmpty((CharSequence) packet.getErrorInfo())) {
			showToast(packet.getErrorInfo());
		}
	}

	/**
	 * Reply target for every lucky-record query sent by requestLuckyData.
	 */
	private ResultHandler responseCallback = new IPOLuckyQueryDataHandler(this);

	/**
	 * First id by account type: no holder or type 1 gives 103, type 3 gives 112, type 2 gives 111,
	 * and any other type keeps 103.
	 */
	protected boolean requestLuckyData() {
		int functionId = 103;

		if (AppCore.getInstance().getStockDataManager().getHolder() != null && AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() != 1) {
			if (AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() == 3) {
				functionId = 112;
			} else if (AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() == 2) {
				functionId = 111;
			}
		}
		int moneyQueryFunctionId = 355;

		// The second id is 414 when the counter_type config string equals "3", otherwise 355.
		if (AppCore.getInstance().getConfigManager().getConfig("counter_type").equals("3")) {
			moneyQueryFunctionId = 414;
		}

		FundListResponse request = new FundListResponse(functionId, moneyQueryFunctionId);
		TradeRequests.sendRequestChecked(request, responseCallback, true);
		// Always returns true once the request is sent.
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle mSavedInstanceState) {

		setContentView(R.layout.trade_newstock_zhongqian_activity);

		queryHelper = TradeFactory.createQueryPage("");
		queryType = 355;
		emptyHint = "没有中签记录！";

		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);

		titleListView.setOnCreateContextMenuListener(this);

		titleListView.requestFocus();
		titleListView.requestFocusFromTouch();
		titleListView.setActionListener(listListener);

		listAdapter = new TitleListAdapter(this);

		// The base-class setup runs after the list is wired and before the pay and count labels
		// are looked up.
		super.onWellebexCreate(mSavedInstanceState);

		activityId = "1-21-4-14-3";

		luckyPayView = (TextView) findViewById(R.id.trade_lucky_pay);
		luckyFillPayView = (TextView) findViewById(R.id.trade_lucky_fill_pay);
		luckyCountView =  (TextView) findViewById(R.id.ipo_lucky);
		filledCountView = (TextView) findViewById(R.id.ipo_lucky_fill);
	
		
		// Counter type 7, read here as an int, only relabels the two count headings.
		if (AppCore.getInstance().getConfigManager().getConfigInt("counter_type") == 7) {
			luckyCountView.setText("中签数量");
			filledCountView.setText("中签已缴数量");
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected void onResume() {
		// Querying on every resume refreshes the list each time the screen returns to the
		// foreground.
		super.onResume();
		requestLuckyData();
	}

}
