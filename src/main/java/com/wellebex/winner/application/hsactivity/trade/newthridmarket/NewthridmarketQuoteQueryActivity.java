/*
 * Lists third-market quotes and lets the user open an entrust screen from a row. queryData sends a
 * price query for queryCode. The reply reaches the list through showRecords or onDataReceived, and
 * each builds a fresh DataSetAdapter of NewThridmarketQuoteView rows. Row buttons share one lazily
 * built QuoteTradeClickListener. configurePaging reads the current page's trans_type to pick the
 * next screen's id and entrust mode, then starts it through TradeNavigator.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 三板交易行情查询
 */

public class NewthridmarketQuoteQueryActivity extends
		TradePagingListActivity {

	/**
	 * Passed as "dataset_index" to the next screen; nothing shown here assigns it, so it stays 0
	 * by default.
	 */
	int datasetIndex;
	public String getTitleText() {
		return "交易";
	}

	/**
	 * A non-empty "position_str" in the reply sets hasPosition, which isPositionQuery then reports
	 * to the base class.
	 */
	@Override
	protected void showRecords(FundListResponse data) {
		String positionStr = data.getString("position_str");
		hasPosition = !TextUtils.isEmpty(positionStr);
		this.saveQueryResult(data);
		quoteAdapter = new DataSetAdapter<NewThridmarketQuoteView>(
				getApplicationContext(), NewThridmarketQuoteView.class);
		quoteAdapter.setDataSet(data, getClickListenerProvider(),getTitleText());
		this.setListAdapter(quoteAdapter);
	}

	/**
	 * 操作字段是单个按钮的，监听事件
	 */
	private View.OnClickListener pageClickListener;
	private DataSetAdapter<NewThridmarketQuoteView> quoteAdapter;

	@Override
	public View.OnClickListener getClickListenerProvider() {
		if (pageClickListener == null) {
			pageClickListener = new QuoteTradeClickListener(this);
		}
		return pageClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		initViews();
		((TextView) findViewById(R.id.operate)).setText("操作");
		findViewById(R.id.top_refresh).setVisibility(View.VISIBLE);
		topRefreshEnabled = true;
		functionId = 393;
		super.onWellebexCreate(savedInstanceState);
		menuId ="1-21-30-8";
	}
	private Button queryButton;
	private Button refreshButton;
	EditText stockCodeInput;
	View.OnClickListener clickListener = new QuoteSearchClickListener(this);

	/**
	 * The search widgets are hidden when the config value "trade_thirdmarket_quote_search" is "0".
	 * In that case queries keep using queryCode as it stands, which starts as the empty string.
	 */
	private void initViews() {
		String searchSwitch = AppCore.getInstance().getConfigManager()
				.getString("trade_thirdmarket_quote_search");
		refreshButton = (Button) findViewById(R.id.refresh);
		queryButton = (Button) findViewById(R.id.query);
		stockCodeInput = (EditText) findViewById(R.id.stock_code);
		// The soft keyboard is created only if none exists yet, then attached to the stock code
		// field.
		if (null == softKeyBoard) {
			softKeyBoard = new MySoftKeyBoard(this, 0);
		}
		softKeyBoard.attach(stockCodeInput);
		refreshButton.setOnClickListener(clickListener);
		queryButton.setOnClickListener(clickListener);

		if (searchSwitch.equals("0")) {
			stockCodeInput.setVisibility(View.GONE);
			refreshButton.setVisibility(View.GONE);
			queryButton.setVisibility(View.GONE);
		}
	}

	String queryCode = "";

	@Override
	protected boolean queryData() {
		setListAdapter((ListAdapter) null);
		TradeRequests.sendFundPriceQuery(queryCode, "", networkHandler, true);
		return true;
	}

	/**
	 * Example: a trans_type that converts to "6B" gives id "1-21-30-6" and mode IS, and "6S" gives
	 * "1-21-30-5" and mode IB. Any other value leaves the id empty.
	 */
	final void configurePaging() {
		final Intent nextIntent = new Intent();
		nextIntent.putExtra("dataset_index", datasetIndex);
		String id = "";
		String transTypeStr = this.currentPage.getString("trans_type");
		String transType = NewThridmarketTradeView
				.convertTransType(transTypeStr);
		if ("6B".equals(transType)) {
			id = "1-21-30-6";
			nextIntent.putExtra("tradeType", EntrustMode.IS);
		} else if ("6S".equals(transType)) {
			id = "1-21-30-5";
			nextIntent.putExtra("tradeType", EntrustMode.IB);
		}
		nextIntent.putExtra("next_activity_id", id);
		TradeNavigator.startWithCallback(this, currentPage, nextIntent, id);
	}

	private boolean hasPosition = false;

	@Override
	protected boolean isPositionQuery() {
		return hasPosition;
	}

	/**
	 * 重写此方法，对返回的包发送过来的包进行解析并且展示相关内容
	 */
	@Override
	 protected void onDataReceived(byte[] body, int pageIndex) {
	    this.response = new FundListResponse(body);
	    this.response.setPageIndex(pageIndex);
	    DataSetAdapter<NewThridmarketQuoteView> adapter = new DataSetAdapter<NewThridmarketQuoteView>(this.getApplicationContext(), NewThridmarketQuoteView.class);
	    adapter.setDataSet(this.response, this.getClickListenerProvider(),this.getTitleText());
	    this.setListAdapter(adapter);
	    if (this.response.getRecordCount() == 0) {
	     this.showToast(this.emptyMessage);
	    }
	  }
}
