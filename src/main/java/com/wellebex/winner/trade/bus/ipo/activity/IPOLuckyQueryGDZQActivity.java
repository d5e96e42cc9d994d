/*
 * Lists IPO lucky records with a pay option for each row. loadData sends the 414 query, and each
 * reply lands in receiveResponse, which stores it in luckyData. LuckyAmountCalculator then runs on
 * the UI thread. A 405 reply reaching receiveExtraResponse stores the available funds and builds
 * the shortfall and fund texts from payableAmount. LuckyAmountTextUpdater then shows them.
 * Clicking a row flips that row's checkbox, keeping at most one row's checkbox checked.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.packet.biz.trade.query.FundQueryResult;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixNewStockInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.NewStockTradeListActivity;
import com.wellebex.winner.navigation.AmountFormatter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 中签记录<br>
 */
public class IPOLuckyQueryGDZQActivity extends NewStockTradeListActivity<SixNewStockInfoViewIncome> {
	/**
	 * Holds the clicked row's data set, with its cursor moved to that row.
	 */
	FundListResponse selectedRequest;
	/** The lucky-number records of the last reply, which LuckyAmountCalculator shows and sums. */
	FundListResponse luckyData;
	private TextView luckyPayView, luckyFillPayView;
	TextView infoTextView;
	private TextView warnTextView;

	/**
	 * The checkbox of the last clicked row, kept so that clicking another row can uncheck it.
	 */
	private CheckBox waiveCheckBox = null;

	String referenceFeeHint = "参考缴费金额：你本次中签应缴纳金额：";
	String fundDetail = "";
	String shortfallText = "";
	/**
	 * Read by receiveExtraResponse to compute the shortfall; for example, payable 5000 and funds
	 * 3200 give a shortfall of 1800.
	 */
	double payableAmount = 0d;
	double availableFunds = 0d;


	@Override
	protected void onTradeItemClick(ListView listView, View v, int position, long id) {
		// The cast needs the clicked row view to be a DataSetTableView; setIndex points the shared
		// data set at the clicked position.
		selectedRequest = (FundListResponse) ((DataSetTableView) v).getDataSet();
		selectedRequest.setIndex(position);

		// The checkbox and confirm handling apply only when waive_payment is "1" or counter_type
		// is 7.
		if (AppCore.getInstance().getConfigManager().getConfig("waive_payment").equals("1") || AppCore.getInstance().getConfigManager().getConfigInt("counter_type") == 7) {
			LinearLayout layout = (LinearLayout) v.findViewById(R.id.newstock_operation_layout);

			TextView confirmView = (TextView) layout.findViewById(R.id.cancel);

			// A different row's checked box is cleared first, so only one row's checkbox stays
			// checked.
			if (waiveCheckBox != null && waiveCheckBox != v.findViewById(R.id.trade_checkbox))
				waiveCheckBox.setChecked(false);

			CheckBox checkBox = (CheckBox) v.findViewById(R.id.trade_checkbox);

			// The listener is set before the toggle below, so the toggle itself fires
			// LayoutToggleListener for this row.
			checkBox.setOnCheckedChangeListener(new LayoutToggleListener(this, layout));

			waiveCheckBox = checkBox;

			// Flipping the state through setChecked fires the listener set above, so each click
			// opens or closes this row's layout.
			if (waiveCheckBox.isChecked()) {
				waiveCheckBox.setChecked(false);
			} else {
				waiveCheckBox.setChecked(true);
			}

			// The confirm listener is attached again on each click of the row.
			confirmView.setOnClickListener(new LuckyQueryPayClickListener(this));
		}
	}

	@Override
	protected void showRequestError(Packet packet) {
		this.dismissProgressDialog();
		if (!StringUtils.isEmpty((CharSequence) packet.getErrorInfo())) {
			showToast(packet.getErrorInfo());
		}
	}

	@Override
	protected void receiveResponse(byte[] data, int action) {
		// Each reply replaces the previous luckyData, and the action is kept with it.
		this.luckyData = new FundListResponse(data);
		this.luckyData.setAction(action);


		// The calculation runs on the UI thread because it updates views.
		runOnUiThread(new LuckyAmountCalculator(this));
	}

	@Override
	protected void receiveExtraResponse(byte[] data, int action) {
		// 405 carries the account's available funds
		if (action == 405) {
			FundQueryResult fundResult = new FundQueryResult(data);
			// parseDouble throws NumberFormatException if the funds text is not numeric, and then
			// no texts are updated.
			availableFunds = Double.parseDouble(fundResult.getAvailableFunds());
			// If funds exceed the payable amount the shortfall goes negative; payable 1000 and
			// funds 1500 give -500.
			shortfallText = ",尚缺:" + AmountFormatter.formatAmount(String.valueOf(payableAmount - Double.parseDouble(fundResult.getAvailableFunds())));
			// Replaced on each 405 reply, as the shortfall is.
			fundDetail = ",您的资金:" + AmountFormatter.formatAmount(fundResult.getAvailableFunds());
			// The updated texts are shown from the UI thread.
			runOnUiThread(new LuckyAmountTextUpdater(this));
		}
	}

	@Override
	public void onWellebexCreate(Bundle mSavedInstanceState) {

		// queryFunctionId and emptyHint are set before super.onWellebexCreate runs.
		queryFunctionId = 414;
		emptyHint = "没有中签记录！";

		setContentView(R.layout.trade_newstock_zhongqian_gdzq_activity);

		getTradeListView().setOnCreateContextMenuListener(this);
		getTradeListView().setTextFilterEnabled(false);
		getTradeListView().requestFocus();
		getTradeListView().requestFocusFromTouch();
		// List settings are applied before the base-class setup, and the title and info views are
		// looked up after it.
		super.onWellebexCreate(mSavedInstanceState);

		activityId = "1-21-4-14-3";

		titleViews[0] = (TextView) findViewById(R.id.leftview);
		titleViews[1] = (TextView) findViewById(R.id.centerview);
		titleViews[2] = (TextView) findViewById(R.id.rightview);

		luckyPayView = (TextView) findViewById(R.id.trade_lucky_pay);
		luckyFillPayView = (TextView) findViewById(R.id.trade_lucky_fill_pay);

		infoTextView = (TextView) findViewById(R.id.info_text);
		warnTextView = (TextView) findViewById(R.id.warn_text);

		String tmpContent = AppCore.getInstance().getConfigManager().getConfig("newstock_luckynum_remind_content");
		// The warning line is hidden when the reminder config is null or empty; otherwise it shows
		// that text.
		if (tmpContent == null || tmpContent.equals("")) {

			warnTextView.setVisibility(View.GONE);
		} else
			warnTextView.setText(tmpContent);

	}

	@Override
	protected boolean loadData() {
		// Same id choice as the other lucky query: no holder or type 1 gives 103, type 3 gives
		// 112, type 2 gives 111.
		int functionId = 103;

		if (AppCore.getInstance().getStockDataManager().getHolder() != null && AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() != 1) {
			if (AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() == 3) {
				functionId = 112;
			} else if (AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() == 2) {
				functionId = 111;
			}
		}

		FundListResponse request = new FundListResponse(functionId, 414);
		TradeRequests.sendRequestChecked(request, responseHandler, true);
		return true;
	}

	/**
	 * Sends a money query with flag false; its reply goes to the same responseHandler as the list
	 * query.
	 */
	public void refreshLuckyData() {
		TradeRequests.sendMoneyQueryFlag(false, responseHandler);
	}
}
