/*
 * Handles an in-exchange fund merge: the user picks an account, types a fund code and enters a
 * merge amount. Code edits pass through a BranchSelectionCallback to FundMergeCodeInputWatcher.
 * queryMergeInfo sends a query only once both a code and sessionKey exist, with replies going to
 * networkHandler. confirmMerge checks the inputs and shows a summary dialog, and only its OK
 * button calls submitMerge. Results come back through networkHandler, and showResultDialog shows
 * them on the UI thread. Spinner labels are "exchange-number", and getStockAccount splits them
 * back.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.sdk.packet.business.common.trade.fund.FundMergeEntrustPacket;
import com.wellebex.sdk.packet.business.common.trade.fund.FundMergeQueryPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 股票交易-场内基金合并
 */
public class FundMergeActivity extends TradeAbstractActivity {

	private Spinner accountSpinner;
	private EditText fundCodeEdit;
	/**
	 * Package-visible so the watcher and handler classes can fill the name and available amount
	 * and read the amount.
	 */
	EditText fundNameEdit, availableAmountEdit, amountEdit;
	private String stockAccount;
	/**
	 * Sent as the exchange type in both the query and the submit; while it is empty,
	 * queryMergeInfo sends nothing.
	 */
	String sessionKey;
	StockInfo queryResult;
	private Button submitButton;

	private View.OnClickListener submitClickListener = new FundMergeSubmitClickListener(this);


	/**
	 * The builder is made on the calling thread, and the dialog is shown through runOnUiThread, so
	 * handler code on another thread can report results.
	 */
	final void showResultDialog(String msg, Context ctx) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
				.setIcon(android.R.drawable.ic_dialog_info).setCancelable(true)
				.setTitle("交易结果").setMessage(msg);
		builder.setPositiveButton(android.R.string.ok, null);
		runOnUiThread(new FundMergeResultRunnable(this, builder));
	}

	private void bindViews() {
		accountSpinner = (Spinner) findViewById(R.id.fund_merge_shareholder_sp);
		fundCodeEdit = (EditText) findViewById(R.id.fundcode_et);
		fundNameEdit = (EditText) findViewById(R.id.fundname_et);
		availableAmountEdit = (EditText) findViewById(R.id.availableamount_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);

		// The name and available amount are display-only: no cursor and no focus, by touch or
		// otherwise.
		availableAmountEdit.setCursorVisible(false);
		availableAmountEdit.setFocusable(false);
		availableAmountEdit.setFocusableInTouchMode(false);
		fundNameEdit.setCursorVisible(false);
		fundNameEdit.setFocusable(false);
		fundNameEdit.setFocusableInTouchMode(false);

		amountEdit.addTextChangedListener(new FundMergeAmountWatcher(this));

		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(submitClickListener);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.addEditText(fundCodeEdit);
		softKeyBoard.addEditText(amountEdit);

		BranchSelectionCallback w = new BranchSelectionCallback(1, 6);
		w.setInputWatcher(new FundMergeCodeInputWatcher(this));
		fundCodeEdit.addTextChangedListener(w);
	}


	/**
	 * Both the code and sessionKey must be non-empty; otherwise the call does nothing, with no
	 * message.
	 */
	final void queryMergeInfo() {
		if (!StringUtils.isEmpty((CharSequence)getFundCode()) &&
				!StringUtils.isEmpty((CharSequence)sessionKey)) {
			FundMergeQueryPacket queryM = new FundMergeQueryPacket();
			queryM.setFundCode(getFundCode());
			queryM.setStockAccount(getStockAccount());
			queryM.setExchangeType(sessionKey);
			TradeRequests.sendMergeQuery(queryM, networkHandler);
		}
	}

	/**
	 * 场内基金合并确认
	 */
	final void confirmMerge() {
		// Checks run in order: code, then account, then amount. The first failure shows an alert
		// and stops, so no dialog follows.
		String code = fundCodeEdit.getText().toString();
		if (StringUtils.isTrimEmpty(code)) {
			FundPanHouZhuanHuanActivity.showAlertDialog("基金代码不能为空！", this);
			return;
		}

		String stockAccount = getStockAccount();
		if (stockAccount == null || StringUtils.isTrimEmpty(stockAccount)) {
			FundPanHouZhuanHuanActivity.showAlertDialog("股东账号不能为空！", this);
			return;
		}

		String currentAvailableAmount = availableAmountEdit.getText().toString();
		String amount = amountEdit.getText().toString();
		// If the emptiness check throws, the same prompt is shown instead.
		try {
			if (StringUtils.isTrimEmpty(amount)) {
				FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量!", this);
				return;
			}
		} catch (Exception e) {
			FundPanHouZhuanHuanActivity.showAlertDialog("请输入委托数量！", this);
			return;
		}

		// Only shows the summary; the request goes out only from the OK button in
		// showMessageDialog.
		showMessageDialog(
				"基金合并"+"\n基金名称:"+fundNameEdit.getText().toString()+"\n基金代码:"+getFundCode()+"\n基金合并数量:"+amountEdit.getText().toString(), this);
	}

	/**
	 * 提交场内基金合并
	 */
	final void submitMerge() {
		// The amount is sent as typed. The caller shows the progress dialog before this runs.
		FundMergeEntrustPacket sendRequest = new FundMergeEntrustPacket();
		sendRequest.setFundCode(getFundCode());
		sendRequest.setEntrustAmount(amountEdit.getText().toString());
		// This uses the spinner text from getStockAccount, the same account checked in
		// confirmMerge.
		sendRequest.setStockAccount(getStockAccount());
		sendRequest.setExchangeType(sessionKey);
		TradeRequests.sendMergeSubmit(sendRequest, networkHandler);
	}

	final String getFundCode() {
		return fundCodeEdit.getText().toString();
	}

	/**
	 * Returns the part after the first hyphen of the spinner label, for example "Name-A123" gives
	 * "A123", and null when nothing is selected.
	 */
	private String getStockAccount() {
		Object exchangeTypeString = accountSpinner.getSelectedItem();
		if (exchangeTypeString != null) {
			return exchangeTypeString.toString().split("-")[1];
		} else
			return null;
	}

	/**
	 * 选择账号
	 */
	protected String selectAccount(String account) {
		// Selects the row whose exchange type equals account and caches its shareholder number. It
		// loops over as many rows as the adapter holds and returns the cached value, which keeps
		// its earlier value when nothing matches.
		if (this.accountSpinner.getAdapter() != null) {
			int t = accountSpinner.getAdapter().getCount();
			CharSequence[][] accountData = AppCore.getInstance().getStockDataManager().getTradeSession().getStockAccounts();
			for (int i = 0; i < t; i++) {
				if (accountData[0][i].equals(account)) {
					accountSpinner.setSelection(i);
					stockAccount = accountData[1][i].toString();// 选中后缓存股东号
					break;
				}
			}
		}

		return stockAccount;
	}

	/**
	 * 为交易账户列表赋值
	 */
	protected void loadAccounts() {
		CharSequence[][] data = AppCore.getInstance().getStockDataManager().getTradeSession().getStockAccounts();
		// A missing table or row leaves the spinner without an adapter, so selectAccount then does
		// nothing.
		if (data != null && data[0] != null) {
			int t = data[0].length;
			CharSequence[] accountList = new CharSequence[t];
			for (int i = 0; i < t; i++) {
				accountList[i] = StringUtils.getExchangeTypeName(data[0][i]) + "-"
						+ data[1][i];
			}

			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					this, R.layout.spinner_item_mktbuy, accountList);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			accountSpinner.setAdapter(adapter);
		}
	}

	/**
	 * OK shows progress and then submits; Cancel only closes the dialog.
	 */
	public void showMessageDialog(String message, Context context) {
		new AlertDialog.Builder(context)
		.setTitle("提示")
		.setMessage(message)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				showProgressDialog();
				submitMerge();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create().show();
	}
	/**
	 * 清空输入框
	 */
	protected void clearInputs() {
		fundCodeEdit.setText("");
		fundNameEdit.setText("");
		// The available amount shows "--" as a placeholder instead of blank.
		availableAmountEdit.setText("--");
		amountEdit.setText("");
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "场内基金合并";
	}

	/**
	 * 网络请求回调
	 */
	protected Handler networkHandler = new FundMergeRequestHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_fund_merge_activity);
		// The layout is set before the parent setup runs. bindViews must come before loadAccounts,
		// which uses accountSpinner.
		super.onWellebexCreate(savedInstanceState);
		bindViews();
		loadAccounts();
	}
}
