/*
 * Shows a repurchase summary together with one of three lists chosen by queryMode: a calendar,
 * detail records, or settled contracts. On create it sends a summary request, and
 * handleExtraResponse fills the principal and interest views from the 28540 reply.
 * createQueryRequest checks the date range and asks getQeuryRequest for the packet that matches
 * the current mode. getTableView and showQueryResult choose the adapter and the rendering for that
 * mode. Button clicks change queryMode, adjust the date row and rerun the query.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.common.biz.packet.BizPacket;
import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseCalendarPacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseContractPacket;
import com.wellebex.sdk.common.biz.packet.trade.repurchase.RepurchaseSummaryPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeTableAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseCalendarAdapter;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

/**
 * 我的回购
 * 
 */
public class MyRepurchaseActivity extends WinnerTradeHistroyPage implements View.OnClickListener {

	// 日历按钮
	private Button calendarButton;
	// 明细按钮
	private Button detailButton;
	// 已了结按钮
	private Button settledButton;

	// 总本金文本控件
	private TextView totalAmountView;

	// 总利息文本控件
	private TextView totalInterestView;

	// 已结利息文本控件
	private TextView paidInterestView;

	// 未结利息文本控件
	private TextView unpaidInterestView;

	// 查询按钮模式：1-日历，2-明细，3-已了结
	private int queryMode = 1;

	// 初次加载
	private boolean firstLoad = true;

	/**
	 * 初始化页面元素
	 */
	private void initViews() {

		// 总本金文本控件
		totalAmountView = (TextView) findViewById(R.id.zongbenjin_tv);

		// 总利息文本控件
		totalInterestView = (TextView) findViewById(R.id.zonglixi_tv);

		// 已结利息文本控件
		paidInterestView = (TextView) findViewById(R.id.yijielixi_tv);

		// 未结利息文本控件
		unpaidInterestView = (TextView) findViewById(R.id.weijielixi_tv);

		// 日历按钮
		calendarButton = (Button) findViewById(R.id.rili_btn);

		// 明细按钮
		detailButton = (Button) findViewById(R.id.mingxi_btn);

		// 已了结按钮
		settledButton = (Button) findViewById(R.id.yiliaojie_btn);

		// All three buttons go to onClick, which tells them apart by view id.
		calendarButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		settledButton.setOnClickListener(this);
	}

	@Override
	protected void handleExtraResponse(Packet data) {
		int function = data.getFunctionId();
		byte[] msg = data.getData();
		// A reply without data is ignored, and the summary views keep their old text.
		if (msg != null) {
			if (28540 == function) {
				RepurchaseSummaryPacket myRepurchaseRes = new RepurchaseSummaryPacket(msg);
				totalAmountView.setText(myRepurchaseRes.getTotalPrincipal());
				totalInterestView.setText(myRepurchaseRes.getTotalInterest());
				paidInterestView.setText(myRepurchaseRes.getPaidInterest());
				// Unpaid interest is total minus paid; for example, total 12.50 and paid 4.25 give
				// 8.25. Both strings must parse as floats.
				float unpaidFloat = Float.parseFloat(myRepurchaseRes.getTotalInterest()) - Float.parseFloat(myRepurchaseRes.getPaidInterest());
				unpaidInterestView.setText(String.valueOf(unpaidFloat));
			}
		}
	}

	@Override
	protected BizPacket getQeuryRequest(String starDate, String endDate) {
		// Each branch highlights its own button, shows the progress dialog and sets the cal_tips
		// visibility. A queryMode outside 1 to 3 returns null.
		BizPacket bRequest = null;

		if (1 == queryMode) {

			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			settledButton.setBackgroundResource(R.drawable.repurchase_btn_default);

			showProgressDialog();

			findViewById(R.id.cal_tips).setVisibility(View.VISIBLE);

			// The calendar request does not use the date arguments.
			RepurchaseCalendarPacket request = new RepurchaseCalendarPacket();
			bRequest = request;

		} else if (2 == queryMode) {

			detailButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			settledButton.setBackgroundResource(R.drawable.repurchase_btn_default);

			findViewById(R.id.cal_tips).setVisibility(View.GONE);

			showProgressDialog();

			RepurchaseContractPacket request = new RepurchaseContractPacket();
			request.setQueryType("33");
			request.setExchangeType("");
			request.setStockAccount("");

			// On the first detail query both dates are sent empty. onClick clears firstLoad only
			// after issuing that query, so later detail queries send the dates passed in.
			if (firstLoad) {
				request.setBeginDate("");
				request.setEndDate("");
			} else {
				request.setBeginDate(starDate);
				request.setEndDate(endDate);
			}

			bRequest = request;

		} else if (3 == queryMode) {

			settledButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);

			findViewById(R.id.cal_tips).setVisibility(View.GONE);

			showProgressDialog();

			RepurchaseContractPacket request = new RepurchaseContractPacket();
			// Settled contracts use query type 2 and always send the dates that onClick set
			// through initDateRange.
			request.setQueryType("2");
			request.setExchangeType("");
			request.setStockAccount("");
			request.setBeginDate(starDate);
			request.setEndDate(endDate);

			bRequest = request;
		}
		return bRequest;
	}

	@Override
	protected TradeTableAdapter getTableView() {

		// Mode 1 uses the calendar adapter. Modes 2 and 3 share the detail adapter. Both are keyed
		// by date_back.
		if (1 == queryMode) {
			return new RepurchaseCalendarAdapter(this, getDateField());
		} else {
			return new com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseDetailAdapter(this, getDateField());
		}
	}

	@Override
	protected void showQueryResult(TradeDataPacket entity) {
		// The adapter is dropped on every call, so each result builds a fresh one for the current
		// mode.
		tableAdapter = null;
		if (1 == queryMode) {
			if (rowList == null) {
				rowList = new ArrayList<>(6);
			} else {
				rowList.clear();
			}
			// In calendar mode a null entity only empties rowList and leaves the table alone.
			// createQueryRequest calls this method with null before each request.
			if (entity != null && entity.getRowCount() >= 0) {

				// When the rows carry a change reason, the first two headers are relabelled and
				// the third is hidden.
				if (entity.getChangeReason() != null) {
					headerViews[0].setText("变动原因");
					headerViews[1].setText("预估出账金额");
					headerViews[2].setVisibility(View.GONE);
				}

				if (tableAdapter == null) {
					tableAdapter = getTableView();
					historyList.setTableAdapter(tableAdapter);
				}
				// An empty result shows a toast and detaches the adapter, so no stale rows stay
				// visible.
				if (entity.getRowCount() == 0) {
					StringUtils.showToast(this, "无记录");
					tableAdapter = null;
					historyList.setTableAdapter((ListAdapter) null);
				} else {
					tableAdapter.setData(entity, rowList);
					tableAdapter.notifyDataSetChanged();
				}
			}
		} else {
			super.showQueryResult(entity);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// initViews must run before the summary request and the first query, because both write
		// into the bound views.
		super.onWellebexCreate(savedInstanceState);
		initViews();
		requestRepurchaseInfo();
		queryData();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "我的回购";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.my_purchase_activity;
	}

	@Override
	protected String getDateField() {
		return "date_back";
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.rili_btn) {
			queryMode = 1;
			showProgressDialog();
			// Calendar queries take no dates, so the date row is hidden.
			findViewById(R.id.date_row).setVisibility(View.GONE);
			queryData();
		} else if (viewId == R.id.mingxi_btn) {
			queryMode = 2;
			findViewById(R.id.date_row).setVisibility(View.VISIBLE);
			showProgressDialog();
			// With both dates empty, createQueryRequest skips the range check and passes empty
			// strings.
			startDateView.setText("");
			endDateView.setText("");
			queryData();
			firstLoad = false;
		} else if (viewId == R.id.yiliaojie_btn) {
			queryMode = 3;
			findViewById(R.id.date_row).setVisibility(View.VISIBLE);
			showProgressDialog();
			// Settled mode gets a default range from initDateRange before querying.
			StringUtils.initDateRange(startDateView, endDateView);
			queryData();
		}
	}

	@Override
	protected BizPacket createQueryRequest() {
		BizPacket request = null;
		// If the date views are missing, no request is built and the progress dialog is closed.
		if (startDateView != null && endDateView != null) {

			String beginDate = startDateView.getText().toString();
			String endDate = endDateView.getText().toString();
			// The dates are compared as integers, so they must be all digits. If the end is below
			// the begin, a toast is shown and null is returned.
			if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
				int begin = Integer.parseInt(beginDate);
				int end = Integer.parseInt(endDate);
				if (end < begin) {
					showToast("截止时间不能早于起始时间！");
					dismissProgressDialog();
					return request;
				}
			}

			// The current table is cleared before the new request is built.
			showQueryResult(null);
			request = getQeuryRequest(beginDate, endDate);
		} else {
			dismissProgressDialog();
		}
		return request;
	}
	
	/**
	 * 查询回购本金及利息汇总
	 */
	public void requestRepurchaseInfo() {
		// handleExtraResponse parses the 28540 reply with the same packet class to fill the
		// summary views.
		showProgressDialog();
		TradeRequests.sendRequestNoCheck(new RepurchaseSummaryPacket(),resultHandler);
	}
}
