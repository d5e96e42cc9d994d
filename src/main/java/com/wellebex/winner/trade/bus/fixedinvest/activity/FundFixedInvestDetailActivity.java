/*
 * Shows one fixed-investment plan and lets the user cancel or modify it. Each onResume sends two
 * queries with the fund code from the launching intent, 7431 for the plan record and 7413 for the
 * fund detail, and DetailResponseHandler writes the parsed replies into allotResult and
 * detailResult and updates the views. The cancel and modify buttons act only once those results
 * are present: cancel asks for confirmation and then sends 7434 with the plan's allotno, while
 * modify closes this screen and opens the setting screen with the plan's current values.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.fixedinvest.items.FundFixedInvestQuoteView;
import com.wellebex.winner.trade.bus.fixedinvest.items.FundInvestListItemDetailView;
import com.wellebex.stockwinner.dhzq.R;

/*
 * 基金定投 - 详情
 */
public class FundFixedInvestDetailActivity extends TradeAbstractActivity
		implements View.OnClickListener {
    
    private String fundCode;
    FundFixedInvestQuoteView quoteView;
    FundInvestListItemDetailView detailView;
    /**
     * Index from the launching intent, handed to the detail view together with the plan result.
     */
    int position;
    
    /**
     * Set by the handler from the 7413 reply; null until that reply arrives.
     */
    FundListResponse detailResult;
	/**
	 * Set from the 7431 reply; it supplies allotno and the current plan values used by cancel and
	 * modify.
	 */
	FundListResponse allotResult;
	
	/**
	 * One handler serves all three requests and tells replies apart by function id.
	 */
	private ResultHandler networkHandler = new DetailResponseHandler(this);
	/**
	 * Kept across clicks: when the remark matches none of the three phrases, the value left by an
	 * earlier click (0 at first) is sent as flag.
	 */
	private int rationType;
	
	/**
	 * 初始化界面
	 */
    private void initViews( ) {
    	quoteView = (FundFixedInvestQuoteView) findViewById(R.id.quote_view);
    	detailView = (FundInvestListItemDetailView) findViewById(R.id.trade_detail_view);
    	findViewById(R.id.cancel_btn).setOnClickListener(this);
    	findViewById(R.id.modify_btn).setOnClickListener(this);
    }
    /**
	 * 发送基金定投详情请求
	 * @param fundCode
	 */
	private void requestFundDetail(String fundCode) {
		FundListResponse requestFundDetail = new FundListResponse(103, 7413);
		requestFundDetail.setValue("request_num", "20");
		requestFundDetail.setValue("fund_code", fundCode);
		TradeRequests.sendRequestChecked(requestFundDetail, networkHandler, true);
	}

	/**
	 * 请求定投详细信息
	 * @param fundCode
	 */
	private void requestAllotDetail(String fundCode) {
		FieldParser allot = new FieldParser(103, 7431);
		allot.setValue("request_num","20");
		allot.setValue("fund_code",fundCode);
		TradeRequests.sendRequestChecked(allot, networkHandler, true);
	}
	
	/**
	 * 取消定投
	 */
	final void cancel() {
		FundListResponse cancel = new FundListResponse(103, 7434);
		// allotResult is non-null here, because onClick checks it before showing the confirm
		// dialog that leads to this call.
		cancel.setValue("allotno", this.allotResult.getValue("allotno"));
		cancel.setValue("fund_code", fundCode);
		TradeRequests.sendRequestNoCheck(cancel, this.networkHandler);
	}
	
	@Override
	public void onClick(View view) {
        int id = view.getId();
        
        // Cancelling is refused when the detail query has not returned or returned no rows,
        // or when the plan query has not returned.
        if ( id == R.id.cancel_btn) {
					// 取消定投
					if (this.detailResult == null
							|| this.detailResult.getRowCount() <= 0
							|| this.allotResult == null) {
						showToast("没有对应的基金");
						return;
					}
					StringUtils
							.showConfirmDialog(this,
									"您确定要取消本基金定投吗？",
									"基金定投是兼具稳健和成长性的理财方式，取\t\t\t消后将不再继续自动申购。",
									"取消本基金定投", new CancelConfirmListener(
											this));
        } else if (id == R.id.modify_btn) {
			//传基金代码 定投流水（allotno） 扣款日 扣款金额
			if (this.allotResult == null) {
				showToast("没有对应的基金");
				return;
			}
        	// finish only schedules closing, so the rest of this branch still runs and starts the
        	// setting screen.
        	finish();
			Intent intent = new Intent();
			// This value puts the setting screen in modify mode: it prefills its inputs from these
			// extras and sends 7433 with this allotno instead of 7432.
			intent.putExtra("fromActivity", "1-21-54-2");
			intent.putExtra("fund_code", this.fundCode);
			intent.putExtra("allotno", allotResult.getValue("allotno"));
			intent.putExtra("en_fund_date", allotResult.getValue("en_fund_date"));
			intent.putExtra("balance", allotResult.getValue("balance"));
			// The remark text decides the limit type: a start-date phrase means an end date (0),
			// an amount phrase means an amount cap (1), a count phrase means a count cap (2). The
			// tests run in that order, so a remark containing both the start-date and amount
			// phrases gives 0.
			String remark = allotResult.getValue("remark");
			if (remark != null) {
				if (remark.contains("开始日期")) {// 期限
					intent.putExtra("end_date", allotResult.getValue("end_date"));
					rationType = 0;
				} else if (remark.contains("金额")) {
					intent.putExtra("max_ration_balance",
							allotResult.getValue("max_ration_balance"));
					rationType = 1;
				} else if (remark.contains("次数")) {
					intent.putExtra("max_ration_times",
							allotResult.getValue("max_ration_times"));
					rationType = 2;
				}
			}
			// The setting screen selects its limit-type spinner from this flag and prefills only
			// the matching extra.
			intent.putExtra("flag", rationType);
			TradeNavigator.navigateWithIntent(this, "1-21-54-3",
					intent);
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		
		this.setContentView(R.layout.fund_fixed_invest_detail_activity);
		// getExtras must be non-null; both values come from the launching intent, and position is
		// 0 when absent.
		fundCode = getIntent( ).getExtras().getString("fund_code");
		position = getIntent( ).getExtras().getInt("position");
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Both queries run on every resume, so coming back to this screen refreshes the plan and
		// the detail.
		requestAllotDetail(this.fundCode);
		requestFundDetail(this.fundCode);
	}
}
