/*
 * Order screen for business type LFM, where the user enters a code and a count, confirms in a
 * dialog, and an L2301 request carries the order. onWellebexCreate sets businessType and
 * queryOnSelect, then runs initViews, findMergeViews, initSoftKeyboard and initData.
 * initSoftKeyboard must follow findMergeViews because the override adds countEdit. onConfirmClick
 * validates the fields and opens the confirm dialog. The dialog's confirm and cancel listeners
 * receive this activity along with the code, account and price.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.packet.trade.request.fund.lof.L2301;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class LofFundMergeActivity extends LofFundBaseActivity {

	/**
	 * Found in findMergeViews, then read by the dialog text and by sendMergeRequest.
	 */
	private EditText countEdit;

	/**
	 * The code, the count and the account are checked. The price is passed in but not
	 * validated here.
	 */
	private boolean validateInput(final String stockCode, final String stockPrice, final String stockCount,
			final String stockAccount) {
		// Checks stop at the first failure and show a single toast; trim makes whitespace-only
		// text count as empty.
		if (stockCode == null || stockCode.trim().length() <= 0) {
				showToast("代码不能为空!");
				return false;
			}
		if (stockCount == null || stockCount.trim().length() <= 0) {
			showToast("合并数量不能为空!");
			return false;
		}
		// Parsing means "0", "0.0" and "00" are all rejected here, while text that is not a number
		// passes this step.
		try {
			if (Double.parseDouble(stockCount.trim()) == 0) {
				showToast("合并数量不能为0!");
				return false;
			}
		} catch (NumberFormatException e) {
			// Left to the server to reject.
		}
		if (stockAccount == null || stockAccount.trim().length() <= 0) {
				showToast("股东账号不能为空!");
				return false;
		}
		return true;
	}

	/**
	 * With no session accounts, it starts a typed request and shows an error toast, yet still
	 * builds the dialog with whatever selectedAccount held. Otherwise selectedAccount is refreshed
	 * from the spinner position.
	 */
	private AlertDialog showConfirmDialog(final String stockAccount, final String stockPrice,
			final String stockCode) {
		final CharSequence[][] accountInfo = getWinnerApplication()
				.getStockDataManager().getCurrentSession().getStockAccounts();
		if (accountInfo == null) {
			showProgressDialog();
			TradeRequests.sendTypedRequest(handler, 1);
		}
		if (accountInfo == null || accountInfo[0].length == 0) {
			showToast("股东账号获取错误！");
		} else {
			selectedAccount = accountInfo[1][stockAccountSpinner
					.getSelectedItemPosition()].toString();
		}

		// Each line is label, two spaces, colon, two spaces, value; e.g. label L and account A1
		// give "L  :  A1".
		final String accountText = getResources().getString(R.string.loffund_stockaccount) + "  "
			+ ":" + "  " + selectedAccount;
		final String stockNameText = getResources().getString(R.string.lof_fund_name) + "  " + ":"
				+ "  " + stockNameView.getText().toString();
		final String stockCodeText = getResources().getString(R.string.lof_fund_code) +  "  " + ":" + "  "
				+ stockCode;
		final String stockPriceText = getResources().getString(R.string.lof_entrust_price) + "  " + ":"
				+ "  " + stockPrice;
		final String countText = "合并数量  :  " + countEdit.getText().toString();
	
		final LinearLayout ll = new LinearLayout(this);
		ScrollView scrollView = new ScrollView(this);
		LinearLayout scrollLinearLayout = new LinearLayout(this);

		TextView tvAccountMsg = new TextView(getApplicationContext());
		tvAccountMsg.setText(accountText);
		tvAccountMsg.setTextColor(0xffffffff);
		tvAccountMsg.setTextSize(16);

		TextView tvStockCodeMsg = new TextView(getApplicationContext());
		tvStockCodeMsg.setText(stockCodeText);
		tvStockCodeMsg.setTextColor(0xffffffff);
		tvStockCodeMsg.setTextSize(16);

		TextView tvStockNameMsg = new TextView(getApplicationContext());
		tvStockNameMsg.setText(stockNameText);
		tvStockNameMsg.setTextColor(0xffffffff);
		tvStockNameMsg.setTextSize(16);

		TextView tvStockPriceMsg = new TextView(getApplicationContext());
		tvStockPriceMsg.setText(stockPriceText);
		tvStockPriceMsg.setTextColor(0xffffffff);
		tvStockPriceMsg.setTextSize(16);

		TextView tvStockCountMsg = new TextView(getApplicationContext());
		tvStockCountMsg.setText(countText);
		tvStockCountMsg.setTextColor(0xffffffff);
		tvStockCountMsg.setTextSize(16);

		TextView tvMsg = new TextView(getApplicationContext());
		tvMsg.setText("确定要发出委托吗?");
		tvMsg.setTextColor(0xffffffff);
		tvMsg.setTextSize(16);

		scrollLinearLayout.setPadding(10, 10, 10, 10);

		scrollLinearLayout.addView(tvAccountMsg);
		scrollLinearLayout.addView(tvStockCodeMsg);
		scrollLinearLayout.addView(tvStockNameMsg);
		
		// The price line is left out for the xsdzq app type.
		if(!("xsdzq".equals(AppCore.getInstance().getAppType()))){
			scrollLinearLayout.addView(tvStockPriceMsg);
		}
		
		scrollLinearLayout.addView(tvStockCountMsg);
		scrollLinearLayout.addView(tvMsg);
		scrollLinearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(scrollLinearLayout);
		ll.addView(scrollView);
		// The button is disabled before the dialog appears, so a second tap can't open another
		// one.
		purchaseButton.setEnabled(false);
		MergeConfirmListener mcl = new MergeConfirmListener(LofFundMergeActivity.this,
				stockCode,stockAccount,stockPrice);
		MergeCancelListener mcancell = new MergeCancelListener(LofFundMergeActivity.this);
		AlertDialog dialog = new AlertDialog.Builder(
				LofFundMergeActivity.this)
				.setPositiveButton(android.R.string.ok, mcl)
				.setNegativeButton(android.R.string.cancel, mcancell)
				.setIcon(android.R.drawable.ic_dialog_alert).setView(ll)
				.create();
		dialog.setTitle("LOF基金合并");
		dialog.show();
		return (dialog);
	}

	/**
	 * initViews shows the money row for xsdzq, and this hides it again, so the row stays hidden on
	 * this screen for that app type.
	 */
	private void findMergeViews() {
		enableMoneyView = (TextView) findViewById(R.id.loffund_enableMoney_TV);
		enableCountView = (TextView) findViewById(R.id.loffund_enableMerge_TV);
		countEdit = (EditText) findViewById(R.id.loffund_entrustCount_ET);
		int types = AppCore.getInstance().getConfigManager().getInt("counter_type");
		if (types == 7) {
		}
		
		if("xsdzq".equals(AppCore.getInstance().getAppType())){
			TableRow moneyRow = (TableRow) findViewById(R.id.lfp_entrustMoney_row);
			moneyRow.setVisibility(View.GONE);
		}
	}

	/**
	 * The account comes from selectedAccount and the amount from the count field as typed, and the
	 * entrust price is the fixed text "1".
	 */
	protected void sendMergeRequest(final String stockCode, final String stockPrice,
		final String stockAccount) {
		L2301 merge = new L2301();
		merge.setStockCode(stockCode);
		merge.setAccountId(stockPrice);
		/* 选择的股东帐号 */
		merge.setStockAccount(selectedAccount);
		/* 业务类别 */
		merge.setBusinessType(businessType);
		merge.setEntrustAmount(countEdit.getText().toString());
		merge.setEntrustPrice("1");

		TradeRequests.sendJaRequest(merge, handler);
	}

	@Override
	public void initSoftKeyboard() {
		super.initSoftKeyboard();
		softKeyBoard.addEditText(countEdit);
	}

	/**
	 * With businessType LFM, requestPrice refreshes selectedAccount but skips its L2305 request,
	 * even though queryOnSelect is true.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loffund_merge_activity);
		businessType = "LFM";
		queryOnSelect = true;
		initViews();
		findMergeViews();
		initSoftKeyboard();
		initData();
	}

	/**
	 * Also clears the code text, holdingInfo and the count field, which resetFields leaves alone.
	 */
	@Override
	public void resetForm() {
		stockCodeEdit.setText("");
		stockNameView.setText("");
		entrustPriceEdit.setText("");
		queriedCode = null;
		accountId = null;
		holdingInfo = null;
		enableCountView.setText("");
		selectedAccount = null;
		countEdit.setText("");
	}

	/**
	 * Validation needs selectedAccount to be set already, by requestPrice or an earlier dialog;
	 * the dialog then rereads it from the spinner.
	 */
	@Override
	public void onConfirmClick() {
		final String stockCode = stockCodeEdit.getText().toString();
		final String stockPrice = entrustPriceEdit.getText().toString();
		final String stockCount = countEdit.getText().toString();
		final String stockAccount = selectedAccount;
		if (validateInput(stockCode, stockPrice, stockCount, stockAccount)) {
			showConfirmDialog(accountId, stockPrice, stockCode).show();
		}
	}
}
