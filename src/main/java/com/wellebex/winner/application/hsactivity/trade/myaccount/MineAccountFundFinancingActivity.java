/*
 * Shows the user's fund holdings as a list, with a total of held amounts. On create it sets the
 * layout, reads the page extra and sends a fund query whose replies reach FundFinancingHandler.
 * handleResponse moves the reply to the UI thread through FundResponseRunnable, and onResponseData
 * parses the bytes into the response field. FundRefreshRunnable then calls showFundList, which
 * builds items and fills the list. Server error text is shown as a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.FundItem;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.FundListAdapter;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金/理财
 */
public class MineAccountFundFinancingActivity extends TradeAbstractActivity {

	/**
	 * Static, so the value lasts across instances. -1 titles the page 基金 and any other value 理财.
	 * initViews sets it from the page extra of each opening.
	 */
	public static int pageType = -1;

	private TextView totalView;
	private ListView listView;
	private FundListAdapter adapter;
	private List<FundItem> fundList;
	/**
	 * Sum of the current_amount values that buildFundList adds in; showFundList prints it.
	 */
	private double totalAmount = 0;
	/**
	 * Last parsed fund response, written by onResponseData and read by FundRefreshRunnable.
	 */
	FundListResponse response;

	private ResultHandler handler = new FundFinancingHandler(this);

	private void requestFundList() {
		TradeRequests.sendFundQuery((String) null, (Handler) handler);
	}

	private void initViews(Intent intent) {
		listView = (ListView) findViewById(R.id.listview);
		totalView = (TextView) findViewById(R.id.zongfene);
		// A missing extra defaults to 0, so only an explicit page value of -1 gives pageType -1;
		// any other value, such as 3, gives 0. A null intent leaves the previous static value in
		// place.
		if (intent != null)
			pageType = intent.getIntExtra("page", 0) != -1 ? 0 : -1;
	}

	void handleResponse(Message msg) {
		Packet responsePacket = (Packet) msg.obj;
		int messageId = responsePacket.getFunctionId();
		byte[] responseData = responsePacket.getResponseData();
		// A packet with no body data is dropped, and the list is not updated.
		if (responseData == null) {
			return;
		}
		runOnUiThread(new FundResponseRunnable(this, messageId, responseData));
	}

	void showFundList(FundListResponse response) {
		if (response != null) {
			if (fundList == null) {
				fundList = new ArrayList<FundItem>();
			}
			if (adapter == null) {
				adapter = new FundListAdapter(this);
			}
			// buildFundList returns a fresh list that replaces the one created above. The total is
			// read after building because building is what adds to totalAmount.
			fundList = buildFundList(response);
			String total = String.valueOf(totalAmount);
			totalView.setText(StringUtils.formatNumber(total));
			if (fundList != null) {
				adapter.setItems(fundList);
				listView.setAdapter(adapter);
			}
		}
	}

	final void onResponseData(byte[] responseData, int functionNumber) {
		response = new FundListResponse(responseData);
		response.setFunctionId(functionNumber);
		int num = response.getRowCount();
		// An empty result still refreshes the list after the no-holdings message is shown.
		if (num == 0) {
			StringUtils.showMessage("您没有基金份额！");
		}
		runOnUiThread(new FundRefreshRunnable(this));
	}

	private List<FundItem> buildFundList(FundListResponse response) {
		List<FundItem> fundList = new ArrayList<FundItem>();
		int num = response.getRowCount();
		for (int i = 0; i < num; i++) {
			FundItem fundItem = new FundItem();
			response.setIndex(i);
			fundItem.setFundName(response.getString("fund_name"));
			fundItem.setCurrentAmount(response.getString("current_amount"));
			fundItem.setMarketValue(response.getString("market_value"));
			// For example, rows with "12.5" and "3" add 15.5 to the total. A non-numeric value
			// makes parseDouble throw NumberFormatException.
			totalAmount = totalAmount
					+ Double.parseDouble(response.getString("current_amount"));
			fundList.add(fundItem);
		}
		return fundList;
	}

	protected void showErrorMessage(Packet responsePacket) {
		String message = responsePacket.getErrorInfo();
		// Blank error text shows no toast.
		if (!StringUtils.isEmpty((CharSequence) message)) {
			showToast(message);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return pageType == -1 ? "基金" : "理财";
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
		setContentView(R.layout.account_mine_fund_financing_activity);
		// setContentView runs before initViews, so the list and total views exist when initViews
		// looks them up.
		super.onWellebexCreate(savedInstanceState);
		initViews(getIntent());
		requestFundList();
	}
}
