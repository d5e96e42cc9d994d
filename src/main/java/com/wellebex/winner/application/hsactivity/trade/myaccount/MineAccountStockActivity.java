/*
 * Shows the user's stock positions as a list, with a total market value. On create it sends a
 * position request and a money query, and both are answered through StockHandler into
 * handleResponse. A reply with function id 405 is parsed as a PositionQueryPacket and, when it has
 * rows, StockTotalRefreshRunnable is posted to compute and show the total. Any other id goes
 * through StockResponseRunnable to onResponseData, which parses it as a FundListResponse;
 * StockRefreshRunnable then fills the list from its stock columns. An error dismisses the progress
 * dialog and shows a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.packet.trade.query.stock.PositionQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockItem;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockListAdapter;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的证券资产--股票
 */
public class MineAccountStockActivity extends TradeAbstractActivity {

	private ListView listView;
	private StockListAdapter adapter;
	private List<StockItem> stockList;
	/**
	 * Position packet from the id 405 reply; StockTotalRefreshRunnable reads its totals.
	 */
	PositionQueryPacket stockData;
	/**
	 * Last reply with an id other than 405, written by onResponseData and read by
	 * StockRefreshRunnable.
	 */
	FundListResponse response;
	/**
	 * Package-visible so that StockTotalRefreshRunnable can set its text.
	 */
	TextView totalMarketValueView;
	private TextView profitLossView;

	private ResultHandler handler = new StockHandler(this);

	private void initViews() {
		listView = (ListView) findViewById(R.id.listview);
		totalMarketValueView = (TextView) findViewById(R.id.zongshizhi);
		profitLossView = (TextView) findViewById(R.id.yingkui);
	}

	void handleResponse(Message msg) {
		Packet responsePacket = (Packet) msg.obj;
		int messageId = responsePacket.getFunctionId();
		byte[] responseData = responsePacket.getResponseData();
		if (responseData == null) {
			return;
		}
		// Replies are told apart only by function id; every id other than 405 is treated as list
		// data.
		switch (messageId) {
		case 405:
			stockData = new PositionQueryPacket(responseData);
			int num = stockData.getRowCount();
			for (int i = 0; i < num; i++) {
				stockData.setIndex(i);
			}
			// With no rows, the total view keeps its current text.
			if (num > 0) {
				refreshTotal();
			}
			break;

		default:
			runOnUiThread(new StockResponseRunnable(this, responseData,
					messageId));
			break;
		}

	}

	void showStockList(FundListResponse response) {
		if (response != null) {
			if (stockList == null) {
				stockList = new ArrayList<StockItem>();
			}
			if (adapter == null) {
				adapter = new StockListAdapter(this);
			}
			// buildStockList returns a new list that replaces the one created above; the list
			// reaches the adapter only after it has been built.
			stockList = buildStockList(response);
			if (stockList != null) {
				adapter.setItems(stockList);
				listView.setAdapter(adapter);
			}
		}
	}

	final void onResponseData(byte[] responseData, int functionNumber) {
		response = new FundListResponse(responseData);
		response.setFunctionId(functionNumber);
		runOnUiThread(new StockRefreshRunnable(this));
	}

	private List<StockItem> buildStockList(FundListResponse response) {
		List<StockItem> stockList = new ArrayList<StockItem>();
		int num = response.getRowCount();
		for (int i = 0; i < num; i++) {
			StockItem fundItem = new StockItem();
			// setIndex moves the response cursor to row i before each column is read as a string.
			response.setIndex(i);
			fundItem.setStockName(response.getString("stock_name"));
			fundItem.setMarketValue(response.getString("market_value"));
			fundItem.setIncomeBalance(response.getString("income_balance"));
			fundItem.setIncomeBalanceRatio(response.getString("income_balance_ratio"));
			fundItem.setCurrentAmount(response.getString("current_amount"));
			fundItem.setEnableAmount(response.getString("enable_amount"));

			fundItem.setCostPrice(response.getString("cost_price"));
			fundItem.setLastPrice(response.getString("last_price"));
			stockList.add(fundItem);
		}
		return stockList;
	}

	private void requestStockList() {
		// Both requests share one handler, so their replies arrive in handleResponse in whatever
		// order they come.
		TradeRequests.sendPositionRequest(handler, null, false);
		TradeRequests.sendMoneyQueryFlag(false, handler);
	}

	private void refreshTotal() {
		if (stockData != null && stockData.getRowCount() != 0) {
			// The runnable is posted through the handler, so the total is computed later on the
			// handler's looper and not inside this call.
			handler.post(new StockTotalRefreshRunnable(this));
		}
	}

	protected void showErrorMessage(Packet responsePacket) {
		// The progress dialog is dismissed even when the error text is blank and no toast follows.
		dismissProgressDialog();
		String message = responsePacket.getErrorInfo();
		if (!StringUtils.isEmpty((CharSequence) message)) {
			showToast(message);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "股票";
	}

	@Override
	protected boolean initTitleView() {
		super.initTitleView();
		titleLeftView.setVisibility(View.GONE);
		titleRightView.setVisibility(View.GONE);
		titleExtraView.setVisibility(View.GONE);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set before initViews, so the three views can be found.
		setContentView(R.layout.account_mine_stock_activity);
		super.onWellebexCreate(savedInstanceState);
		initViews();
		requestStockList();
	}
}
