/*
 * Cash-repayment screen for margin accounts. On create it loads the layout, finds the views, and
 * decides from the user type whether the repayment-type and contract rows show. It requests the
 * rate table if the session lacks one, wires the OK button, and asks for the repayment amounts.
 * All replies arrive on a single RepaymentHandler. Helper listener classes get this activity and
 * reach back into package-level methods. These are validateAmount, showConfirmDialog,
 * submitRepayment, reloadContracts and resetAmountField. The contract spinner is enabled only
 * after a contract list with rows arrives, and submitRepayment reads that state to pick repayment
 * type "0" or "1".
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.business.packet.DataSetPacket;
import com.wellebex.sdk.common.business.packet.generic.GenericTradePacket;
import com.wellebex.sdk.common.business.packet.margin.CashRepaymentRequest;
import com.wellebex.sdk.common.business.packet.margin.RepaymentAmountQuery;
import com.wellebex.sdk.common.net.event.NetworkEvent;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class XianJinHaiKuanActivity extends TradeAbstractActivity{
	
	/**
	 * Set only through setRepaymentVisible. It gates initRepaymentSpinner and queryRepaymentInfo.
	 */
	private boolean repaymentVisible;
	private LinearLayout repay_row, contract_no_row;
	private Spinner repay_sp;

	Spinner contract_no_sp;
	
	private Button ok_button;
	
	private EditText balance_et;
	
	String contract_no;
	
	/**
	 * Rebuilt on each non-empty contract list and handed to the UI thread through
	 * ContractAdapterUpdater.
	 */
	ArrayAdapter<String> contract_no_adapter;
	
	/**
	 * yinhuan_tv and kehuan_tv show "--" until the repayment-amount reply fills them, and the
	 * confirm dialog copies their text.
	 */
	TextView yinhuan_tv,kehuan_tv,rongzi_amount_tv,rongzi_charge_tv,rongzi_rate_tv;
	
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_xjhk);
	}
	private void initViews(){
		balance_et = (EditText) findViewById(R.id.balance_et);
		yinhuan_tv = (TextView) findViewById(R.id.yinhuan_tv);
		kehuan_tv = (TextView) findViewById(R.id.kehuan_tv);
		rongzi_amount_tv = (TextView) findViewById(R.id.rongzi_amount_tv);
		rongzi_charge_tv = (TextView) findViewById(R.id.rongzi_charge_tv);
		rongzi_rate_tv = (TextView) findViewById(R.id.rongzi_rate_tv);
		ok_button = (Button) findViewById(R.id.ok_button);
		repay_row = (LinearLayout) findViewById(R.id.repayment_row);
		repay_sp = (Spinner) findViewById(R.id.repayment_sp);
		contract_no_row = (LinearLayout) findViewById(R.id.contract_no_row);
		contract_no_sp = (Spinner) findViewById(R.id.contract_no_sp);
		contract_no_sp.setPrompt("合约号");
		// setRepaymentVisible must run before initRepaymentSpinner, because the spinner is only
		// filled when repaymentVisible is true.
		if(StringUtils.checkUserType(0)) {
			setRepaymentVisible(true);
			initRepaymentSpinner();//设置还款方式
		}else {
			setRepaymentVisible(false);
			initRepaymentSpinner();//设置还款方式
		}
		//add softKeyBoard listener
		ScrollView sv=(ScrollView)findViewById(R.id.sv);
		// The soft keyboard is bound to the scroll view and to the amount field only.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		
		softKeyBoard.registerEditText(balance_et);
		
		// When config "margin_rate_charge" is false, the charge and rate rows are hidden.
		if(!AppCore.getInstance().getConfigManager().getBoolean("margin_rate_charge")){
			findViewById(R.id.rongzi_charge_row).setVisibility(View.GONE);
			findViewById(R.id.rongzi_rate_row).setVisibility(View.GONE);
		}
	}
	
	private void initRepaymentSpinner() {
		if (repaymentVisible) {

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// 0-自动还款,1-指定还款
			adapter.add(getResources().getString(
					R.string.rr_huan_kuan_fang_shi_auto));
			adapter.add(getResources().getString(
					R.string.rr_huan_kuan_fang_shi_custom));
			repay_sp.setAdapter(adapter);
			// Holds two fixed entries in add order, so the selected position maps to the repayment
			// way.
			repay_sp.setOnItemSelectedListener(new RepaymentTypeSelectedListener(this));

		}
	}


	
	/**
	 * 还款确认对话框
	 */
	final AlertDialog showConfirmDialog() {
		String payType = "";
		// When the spinner has no selection, for example because it was never filled, the dialog
		// shows the auto option's text.
		if (repay_sp.getSelectedItem() != null) {
			payType = getResources().getString(
					R.string.rr_huan_kuan_fang_shi)
					+ "  :  " + repay_sp.getSelectedItem().toString();
		} else {
			payType = getResources().getString(
					R.string.rr_huan_kuan_fang_shi)
					+ "  :  "
					+ getResources().getString(
							R.string.rr_huan_kuan_fang_shi_auto);
		}
		String canReturn = "可还资金" + "  :  "
				+ kehuan_tv.getText().toString();
		String returnCount = "需还款" + "  :  "
				+ yinhuan_tv.getText().toString();
		String returnAmount = "还款金额" + "  :  "
				+ balance_et.getText().toString();
		
		LinearLayout lay = new LinearLayout(this);
		ScrollView scrollView = new ScrollView(this);
		LinearLayout scrolllay = new LinearLayout(this);
		TextView tipTextView4pay_type = new TextView(
				getApplicationContext());
		tipTextView4pay_type.setText(payType);
		tipTextView4pay_type.setTextColor(Color.WHITE);
		tipTextView4pay_type.setTextSize(16);
		TextView tipTextView4can_return = new TextView(
				getApplicationContext());
		tipTextView4can_return.setText(canReturn);
		tipTextView4can_return.setTextColor(Color.WHITE);
		tipTextView4can_return.setTextSize(16);
		TextView tipTextView4return_count = new TextView(
				getApplicationContext());
		tipTextView4return_count.setText(returnCount);
		tipTextView4return_count.setTextColor(Color.WHITE);
		tipTextView4return_count.setTextSize(16);
		TextView tipTextView4return_amount = new TextView(
				getApplicationContext());
		tipTextView4return_amount.setText(returnAmount);
		tipTextView4return_amount.setTextColor(Color.WHITE);
		tipTextView4return_amount.setTextSize(16);
		
		scrolllay.setPadding(10, 10, 10, 10);
		// Both branches above build a non-empty payType, so this line is added in either case.
		if (!payType.equals("")) {//如果还款方式为空，则不显示还款方式
			scrolllay.addView(tipTextView4pay_type);
		}
		scrolllay.addView(tipTextView4can_return);
		scrolllay.addView(tipTextView4return_count);
		scrolllay.addView(tipTextView4return_amount);
		scrolllay.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(scrolllay);
		lay.addView(scrollView);
		RepaymentConfirmListener okListener = new RepaymentConfirmListener(this);
		RepaymentCancelListener cancelListener = new RepaymentCancelListener(this);
		// The OK and cancel listeners receive this activity. The dialog is already showing when it
		// is returned.
		AlertDialog confirmdlg = new AlertDialog.Builder(this)
		.setPositiveButton(
				android.R.string.ok, okListener)
		.setNegativeButton(
				android.R.string.cancel,
				cancelListener)
				.setIcon(
						android.R.drawable.ic_dialog_alert)
						.setView(lay).create();
		confirmdlg.setTitle("现金还款");

		confirmdlg.show();
		
		return confirmdlg;
	}
	
	/**
	 * Created at construction, so the request sent from initListeners and the later queries all
	 * have a handler. One handler serves the rate-table, amount, contract-list and repayment
	 * replies.
	 */
	private Handler handler = new RepaymentHandler(this);
	
	/**
	 * 初始化 并设置相关点击事件
	 */
	private void initListeners() {
		// The rate-table request is only sent when the current session has none.
		if(AppCore.getInstance().getStockDataManager().getCurrentSession().getRateTable() == null){
			TradeRequests.sendTypedRequest(handler, 3);
		}
		ok_button.setOnClickListener(new RepaymentSubmitClickListener(this));
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_securities_xjhk_activity);
		
		initViews();
		initListeners();
		
		queryRepaymentAmount();
	}
	
	/**
	 * True only when the contract spinner and its ancestors are shown and the spinner is enabled.
	 * onContractListReceived enables it when a reply has rows and disables it when a reply has
	 * none.
	 */
	final boolean isContractNoVisible() {
		return contract_no_sp.isShown() && contract_no_sp.isEnabled();
	}

	/**
	 * 验证还款金额
	 */
	final boolean validateAmount() {

		// Examples: "" fails as empty, "abc" fails to parse, "0" and "-5" fail as not positive,
		// and "12.5" passes.
		final String amount = balance_et.getText().toString();
		if (StringUtils.isEmpty(amount)) {
			showToast("还款金额不能为空");
			return false;
		}
		try {

			Double d = Double.valueOf(Double.parseDouble(amount));
			if (d <= 0) {
				showToast("还款金额必须大于0！");
				return false;
			}
		} catch (Exception e) {
			showToast("还款金额只能是数字！");
			return false;
		}
		return true;
	}
    
	final void queryRepaymentAmount() {
		// The placeholders stay until the handler writes the reply, so old figures are never shown
		// beside a new query.
		yinhuan_tv.setText("--");
		kehuan_tv.setText("--");
		RepaymentAmountQuery base = new RepaymentAmountQuery();
		base.setMoneyType("0");
		TradeRequests.sendRepaymentAmountQuery(base, handler);
	}
	
	final void resetAmountField() {
		balance_et.setText("");
	}
	/**
	 * 现金还款下单逻辑 向服务器发送下单确定请求
	 */
	public void submitRepayment() {
		
		super.showProgressDialog();
		// Does no validation of its own. The amount text is sent as typed, and repayment type
		// starts as "0".
		CashRepaymentRequest base = new CashRepaymentRequest();
		base.setRepaymentAmount(balance_et
				.getText().toString());
		base.setMoneyType("0");
		base.setRepaymentType("0");
		CharSequence[][] cs=AppCore.getInstance().getStockDataManager().getCurrentSession().getStockAccounts();
		// Row 0 of the session's account table supplies exchange types and row 1 supplies
		// accounts, and the first pair is used. When the table is null or its first row is empty,
		// neither field is set.
		if (cs != null && cs[0].length > 0) {
			base.setExchangeType(cs[0][0].toString());
			base.setStockAccount(cs[1][0].toString());
		}
		// A visible, enabled contract spinner switches the request to type "1" with the selected
		// contract. Otherwise it stays type "0" with no contract.
		if (isContractNoVisible()) {
			base.setRepaymentType("1");
			base.setContractNo((String) contract_no_sp
					.getSelectedItem());
		}
		
		TradeRequests.sendCashRepayment(base, handler);
	}
	
	/**
	 * 处理合约查询结果，填充合约号下拉框
	 */
	protected void onContractListReceived(NetworkEvent event) {
		DataSetPacket base = new DataSetPacket(event.getData());
		// Each row's serial_no is added in row order. The packet is kept by
		// ContractSelectedListener so a selection can look up its row.
		if (base.getRowCount() > 0) {
			contract_no_adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item);
			contract_no_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			for (int i = 0; i < base.getRowCount(); i++) {
				base.setIndex(i);
				contract_no_adapter.add(base.getString("serial_no"));
			}
			contract_no_sp.setEnabled(true);
			contract_no_sp.setOnItemSelectedListener(new ContractSelectedListener(this, base));
			runOnUiThread(new ContractAdapterUpdater(this));
		} else {
			// With zero rows the spinner is disabled, so isContractNoVisible turns false and later
			// repayments go out as type "0".
			contract_no_sp.setEnabled(false);
		}
	}
	
	public void setRepaymentVisible(boolean show) {
		repaymentVisible = show;
		// The repayment-type row and the contract row always change visibility together.
		if (show) {
			repay_row.setVisibility(View.VISIBLE);
			contract_no_row.setVisibility(View.VISIBLE);
		} else {
			repay_row.setVisibility(View.GONE);
			contract_no_row.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 查询还款信息
	 * 
	 * @param busiType
	 *            保留
	 */
	public boolean queryRepaymentInfo(String busiType) {
		// busiType is not used. The contract query (function 720, query_type "0") is only sent
		// when the repayment rows are visible, yet the method returns true either way.
		if (repaymentVisible) {

			GenericTradePacket base = new GenericTradePacket(112, 720);
			base.setValue("query_type", "0");
			
			TradeRequests.sendRequestChecked(base, handler, false);
		}
		return true;
	}
	public void reloadContracts() {
		// Contracts are queried again only while the spinner is visible and enabled. The repayment
		// amounts are always refreshed.
		if (isContractNoVisible()) {
			// 查询合约信息 发送合约查询请求
			queryRepaymentInfo("0");
		}
		queryRepaymentAmount();
	}
	
	protected void clearBalance() {
		balance_et.setText("");
	}
}
