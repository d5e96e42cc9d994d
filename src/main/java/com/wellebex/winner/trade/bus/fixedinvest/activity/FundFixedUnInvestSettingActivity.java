/*
 * Collects the settings of a new or modified fixed-investment plan and sends them.
 * SubmitClickListener validates the entry view, stores the inputs in this activity's fields and
 * submits through submitEntrust; ConfirmCallback, fired through the contract signer, shows the
 * summary dialog, whose confirm button calls sendSubscription. The fromActivity extra picks the
 * mode: "1-21-54-2" means modifying an existing plan, which prefills the inputs in onResume and
 * sends 7433 with the plan's allotno, while any other value creates a plan with 7432. Replies to
 * the submit, the subscription and the risk check all go to networkHandler.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.trade.fund.FundInfo;
import com.wellebex.sdk.common.biz.data.trade.fund.RiskCheckResponse;
import com.wellebex.sdk.common.business.packet.trade.fund.SubscribeRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundContractSigner;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedInvestEntrustView;
import com.wellebex.stockwinner.dhzq.R;

/*
 * 基金定投 - 定投设置 - 定投
 */
public class FundFixedUnInvestSettingActivity extends EntrustActivity {

	FundFixedInvestEntrustView entrustView;

	private View.OnClickListener okClickListener = new SubmitClickListener(this);

	private ScrollView scrollView;
	Button okButton;
	
	/**
	 * Receives replies for submitEntrust, sendSubscription and the FundRiskHelper started by the
	 * click listener; onContractSigned also posts through it.
	 */
	ResultHandler networkHandler = new SubmitResultCallback(this);

	/**
	 * Created on the first contract check that passes, then reused with fresh product data.
	 */
	protected FundContractSigner contractSigner;
	
	
	/**
	 * 在界面线程中处理该请求
	 * @param request
	 */
	void postResult(RiskCheckResponse request) {
		// RiskCheckTask is run on the UI thread because handling the result updates views.
		runOnUiThread(new RiskCheckTask(this, request));
	}
	
	/**
	 * 提交定投设置
	 * @param fundCode
	 * @param entrustNo
	 */
	void submitEntrust(String fundCode, String entrustNo) {
		// Built from the fund code and the product's entrust number; the reply goes to
		// networkHandler.
		SubscribeRequest request=new SubscribeRequest();
		request.setFundCode(fundCode);
		request.setEntrustNo(entrustNo);
		TradeRequests.sendSubscribeRequest(request,networkHandler);
	}
	
	
	final void showConfirmDialog(String fundCode, String fundName, String fundNav, String paydate,
			String balance, String startdate, String enddate,
			String uplimitPrice, String countLimit) {
		// The entry view's mode adds at most one limit line: 0 adds the end date, 1 the amount
		// cap, 2 the count cap, and any other mode adds none.
		int rationType = entrustView.mode;
		StringBuilder sb = new StringBuilder();
		String normalFormat = "\t\t";
		sb
				.append(normalFormat + "基金代码:\t\t" + baseEntrustView.getFundCode() + "\n\n")
				.append(normalFormat + "基金名称:\t\t" + fundName + "\n\n")
				.append(normalFormat + "基金净值:\t\t" + fundNav + "\n\n")
				.append(normalFormat + "扣款日期:\t\t每月" + paydate + "日\n\n")
				.append(normalFormat + "申购金额:\t\t" + balance + "\n\n")
				.append(normalFormat + "起始日期:\t\t" + startdate + "\n\n");
		
		if (rationType == 0) {
			sb.append(normalFormat + "结束日期:\t\t" + enddate + "\n\n");
		} else if (rationType == 1) {
			sb.append(normalFormat + "金额上限:\t\t" + uplimitPrice + "\n\n");
		} else if (rationType == 2) {
			sb.append(normalFormat + "次数上限:\t\t" + countLimit + "\n\n");
		}
		// Confirm goes on to sendSubscription; the other button is handled by
		// DismissDialogListener.
		StringUtils.showDialog(this, "确认", sb.toString(),
				new ConfirmDialogListener(this),//确定定投订阅
				new DismissDialogListener(this)//取消定投订阅
				, "");
	}

	/**
	 * Also stores the trimmed start and end dates in the fields ConfirmCallback reads later. Order
	 * is checked only when the end-date row is visible and both dates are filled, by comparing
	 * them as integers, so an end date equal to the start is refused as well as an earlier one.
	 */
	final boolean validateInputs() {
		startDate = entrustView.startDateView.getText().toString().trim();
		endDate = entrustView.endDateView.getText().toString().trim();
		if (entrustView.endDateLayout.getVisibility() == View.VISIBLE
				&& endDate.length() == 0) {
			showToast("结束日期不能为空");
			return false;
		} else {
			if (entrustView.endDateLayout.getVisibility() == View.VISIBLE
					&& startDate.trim().length() > 0
					&& endDate.trim().length() > 0) {
				int startDateInt = Integer.parseInt(startDate);
				int endDateInt = Integer.parseInt(endDate);
				if (endDateInt <= startDateInt) {
					showToast("结束日期不能早于起始日期！");
					return false;
				}
			}
		}
		return true;
	}
	
	

	final void sendSubscription() {
		showProgressDialog();
		FieldParser subs = null;
		// allotNo comes from the intent and is set on the request only in modify mode.
		if ("1-21-54-2".equals(this.fromActivity)) {
			subs = new FieldParser(103, 7433);
			subs.setValue("allotno", allotNo);
		} else 
			subs = new FieldParser(103, 7432);
		// The mode is sent as ration_type and also decides which single limit field is added
		// below.
		int flag = entrustView.mode;
		String fundCode = entrustView.getCode();
		subs.setValue("fund_code", fundCode);
		subs.setValue("ration_type", flag + "");
		subs.setValue("nav", entrustView.navInput.getText().toString()
				.trim()); // 基金净值
		subs.setValue("balance", entrustView.balanceInput.getText()
				.toString().trim()); // 投资金额
		subs.setValue("start_date", entrustView.startDateView.getText()
				.toString().trim());
		subs.setValue("en_fund_date", entrustView.payDateInput.getText()
				.toString().trim());
		if (flag == 0) { // 期限
			subs.setValue("end_date", entrustView.endDateView.getText()
					.toString().trim());
		} else if (flag == 1) {
			subs.setValue("max_ration_balance", entrustView.uplimitPriceInput
					.getText().toString().trim());
		} else if (flag == 2) {
			subs.setValue("max_ration_times", entrustView.countLimitInput
					.getText().toString().trim());
		}
		TradeRequests.sendRequestNoCheck(subs, networkHandler);
	}
	
	/**
	 * 初始化
	 */
	private void initViews() {
		// Called from onWellebexCreate after fromActivity and fundCode are read, so the entry view
		// receives both.
		scrollView = (ScrollView) findViewById(R.id.sv);
		entrustView = (FundFixedInvestEntrustView) findViewById(R.id.tradenormalentrustview);
		entrustView.setPageCode(this.fromActivity);
		entrustView.setCode(this.fundCode);
		okButton = (Button) findViewById(R.id.trade_ok_btn);
		okButton.setOnClickListener(this.okClickListener);
	}
	
	/**
	 * 表示进入TAG的activity
	 */
	private String tag;
	
	String fundCode;
	FundInfo fundInfo;
	
	String deductDay;
	
	String maxBalance;
	
	String maxTimes;
	
	String amount;

	String startDate;

	String endDate;

	private String allotNo;
	
	private String fromActivity;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.fund_fixed_uninvest_setting_activity);
		super.onWellebexCreate(savedInstanceState);
		// getExtras must be non-null; missing keys give null, so a launch from the home screen,
		// which passes only TAG, leaves fundCode, fromActivity and allotNo null.
		tag = this.getIntent().getExtras().getString("TAG");
		fundCode = this.getIntent().getExtras().getString("fund_code");
		fromActivity = this.getIntent( ).getExtras().getString("fromActivity");
		allotNo = this.getIntent().getExtras().getString("allotno");
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so in modify mode the inputs are reset to the intent values each
		// time the screen comes back.
		if ("1-21-54-2".equals(this.fromActivity)) {
			setCustomeTitle("修改定投设置");
			this.okButton.setText("变约定投");
			entrustView.payDateInput.setText(this.getIntent().getStringExtra("en_fund_date"));
			entrustView.balanceInput.setText(this.getIntent().getStringExtra("balance"));
			// flag defaults to 0; the spinner is set to the limit type before the matching value
			// is filled in.
			int flag = this.getIntent().getIntExtra("flag", 0);
			entrustView.rationTypeSpinner.setSelection(flag,true);
			if(flag==0){
				entrustView.endDateView.setText(this.getIntent().getStringExtra("end_date"));
			}else if(flag==1){
				entrustView.uplimitPriceInput.setText(this.getIntent().getStringExtra("max_ration_balance"));
			}else if(flag==2){
				entrustView.countLimitInput.setText(this.getIntent().getStringExtra("max_ration_times"));
			}
		}
	}
	
	@Override
	protected void checkContractSign() {
		// The signer is set up only when checkSignPermission passes for the current fundInfo and
		// the config value trade_etc_contract_sign_type is not "2".
		if (FundContractSigner.checkSignPermission(this,fundInfo)
				&& !AppCore.getInstance().getConfigManager()
						.getConfig("trade_etc_contract_sign_type").equals("2")) {
			if (this.contractSigner == null) {
				this.contractSigner = new FundContractSigner(this,
						new ConfirmCallback(this), this.fundInfo);
			} else
				this.contractSigner.setData(this.fundInfo);
		}
	}
	@Override
	protected void onContractSigned(boolean isSign) {
		// The signing result is handed to EnableButtonTask, posted through networkHandler.
		this.networkHandler.post(new EnableButtonTask(this,isSign));
	}
	
}
