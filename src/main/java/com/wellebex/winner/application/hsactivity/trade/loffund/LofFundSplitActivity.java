/*
 * Runs the split order form for an LOF fund with the same base-class flow as the redemption
 * screen, using business type "LFP" and a split count input. For the "xsdzq" app type the price
 * check is dropped, the price row is left out of the confirm dialog and the entrust money row is
 * hidden. After validation a dialog is built with SplitConfirmListener and SplitCancelListener,
 * and submitRequest sends an OrderRequest with the split count as its amount. No position query
 * runs on create, and failureMessage is not set here.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.protocol.packet.trade.fund.order.OrderRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 功能：LOF基金分拆交易界面
 */
public class LofFundSplitActivity extends LofFundBaseActivity {

	/**
	 * Count to split; its text is shown in the dialog and becomes the order amount.
	 */
	private EditText splitCountInput; // 分拆输入框
	/**
	 * Shows the available share count; resetForm clears it.
	 */
	private TextView splitEnableText; // 可用份额

	private boolean validateInput(final String code, final String price,
			final String count, final String account) {
		// Checks run in order: code, account, price, then split count. The price check is
		// skipped for the "xsdzq" app type.
		if (code == null || code.trim().length() <= 0) {
			showToast("代码不能为空!");
			return false;
		}
		if (account == null || account.trim().length() <= 0) {
			showToast("股东账号不能为空!");
			return false;
		}
		// Short-circuit: for "xsdzq" the right side never runs, so an empty price passes.
		if (!"xsdzq".equals(AppCore.getInstance().getAppType())
				&& StringUtils.isEmpty((CharSequence) price)) {
			showToast("委托价格不能为空!");
			return false;
		}
		// A count of only spaces is rejected, but any other text, "0" included, passes.
		if (count == null || count.trim().length() <= 0) {
			showToast("分拆数量不能为空!");
			return false;
		}
		return true;
	}

	// 确认提交对话框
	private AlertDialog showConfirmDialog(final String accountId,
			final String price, final String code) {
		// Same two-row stock account table as the other LOF forms: row 0 is tested for emptiness,
		// row 1 holds the account text at the spinner index.
		CharSequence[][] stockAccounts = getWinnerApplication().getUserInfo()
				.getAccountInfo().getStockAccounts();
		// If the table is missing, a progress dialog shows and a type-1 request is sent; the
		// confirm dialog is still built at once.
		if (stockAccounts == null) {
			showProgressDialog();
			TradeRequests.sendTypedRequest(handler, 1);
		}
		if (stockAccounts == null || stockAccounts[0].length == 0) {
			showToast("股东账号获取错误！");
		} else {
			selectedAccount = stockAccounts[1][stockAccountSpinner
					.getSelectedItemPosition()].toString();
		}

		// 初始化布局文件和控件
		String accountPrompt = getResources().getString(
				R.string.loffund_stockaccount)
				+ "  :  " + selectedAccount;
		String codePrompt = getResources().getString(R.string.lof_fund_name)
				+ "  :  " + stockNameView.getText().toString();
		String amountPrompt = getResources().getString(
				R.string.lof_fund_code)
				+ "  :  " + code;
		// Built for every app type, but added to the dialog only when the type is not "xsdzq".
		String pricePrompt = getResources().getString(
				R.string.lof_entrust_price)
				+ "  :  " + price;
		// The label is a literal here, not a string resource as for the other rows.
		String typePrompt = "分拆数量"
				+ "  :  " + splitCountInput.getText().toString();
		LinearLayout linearLayout = new LinearLayout(this);
		final ScrollView myScrollView = new ScrollView(this);
		LinearLayout myLayout = new LinearLayout(this);
		TextView accountView = new TextView(getApplicationContext());
		accountView.setText(accountPrompt);
		accountView.setTextColor(Color.WHITE);
		accountView.setTextSize(16);
		TextView codeView = new TextView(getApplicationContext());
		codeView.setText(amountPrompt);
		codeView.setTextColor(Color.WHITE);
		codeView.setTextSize(16);
		TextView nameView = new TextView(getApplicationContext());
		nameView.setText(codePrompt);
		nameView.setTextColor(Color.WHITE);
		nameView.setTextSize(16);
		TextView priceView = new TextView(getApplicationContext());
		priceView.setText(pricePrompt);
		priceView.setTextColor(Color.WHITE);
		priceView.setTextSize(16);
		TextView countView = new TextView(getApplicationContext());
		countView.setText(typePrompt);
		countView.setTextColor(Color.WHITE);
		countView.setTextSize(16);
		TextView messageView = new TextView(getApplicationContext());
		messageView.setText("确定要发出委托吗?");
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(16);

		// Rows go in order account, code, name, price (unless "xsdzq"), count, then the question.
		myLayout.setPadding(10, 10, 10, 10);
		myLayout.addView(accountView);
		myLayout.addView(codeView);
		myLayout.addView(nameView);
		if (!"xsdzq".equals(AppCore.getInstance().getAppType())) {
			myLayout.addView(priceView);
		}
		myLayout.addView(countView);
		myLayout.addView(messageView);
		myLayout.setOrientation(LinearLayout.VERTICAL);
		myScrollView.addView(myLayout);
		linearLayout.addView(myScrollView);

		// The submit button is disabled before the dialog opens, so a second tap cannot start
		// another confirmation.
		purchaseButton.setEnabled(false);
		DialogInterface.OnClickListener confirmListener = new SplitConfirmListener(this, code, accountId, price);
		DialogInterface.OnClickListener canelListener = new SplitCancelListener(this);
		
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setPositiveButton(android.R.string.ok, confirmListener)
				.setNegativeButton(android.R.string.cancel,
						canelListener)
				.setIcon(android.R.drawable.ic_dialog_alert).setView(
						linearLayout).create();
		// The title is a fixed literal, while the redeem and subscribe forms take theirs from
		// resources.
		alertDialog.setTitle("LOF母基金分拆");
		alertDialog.show();
		return alertDialog;
	}

	/**
	 * Runs after setContentView and initViews; for "xsdzq" the whole entrust money row is set GONE
	 * so it takes no space.
	 */
	private void initViews2() {
		splitCountInput = (EditText) findViewById(R.id.loffund_entrustCount_ET);
		splitEnableText = (TextView) findViewById(R.id.loffund_enableSplit_TV);// 可用股数
		if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
			findViewById(R.id.lfp_entrustMoney_row).setVisibility(View.GONE);
		}
	}

	/**
	 * The account parameter is ignored and selectedAccount is sent; the amount is the split input
	 * text and the quantity is "1".
	 */
	protected void submitRequest(final String code, final String price,
			final String account) {
		OrderRequest mRequest = new OrderRequest();
		mRequest.setCode(code);
		mRequest.setPrice(price);
		mRequest.setAccount(selectedAccount);
		mRequest.setBusinessType(businessType);
		mRequest.setAmount(splitCountInput.getText().toString());
		mRequest.setQuantity("1");
		TradeRequests.sendJaRequest(mRequest, handler);
	}

	@Override
	public void initSoftKeyboard() {
		super.initSoftKeyboard();
		softKeyBoard.addEditText(splitCountInput);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// businessType is set first, then the layout; setContentView has to come before initViews
		// and initViews2 look up views.
		businessType = "LFP";
		queryOnSelect = true;
		setContentView(R.layout.loffund_split_activity);
		initViews();
		initViews2();
		// 初始化软键盘
		initSoftKeyboard();
		initData();

	}

	@Override
	public void resetForm() {
		// Clears the inputs, the available count and the query state so the next code is looked up
		// fresh.
		stockCodeEdit.setText("");
		stockNameView.setText("");
		entrustPriceEdit.setText("");
		queriedCode = null;
		accountId = null;
		holdingInfo = null;
		this.selectedAccount = null;
		splitCountInput.setText("");
		splitEnableText.setText("");
		
	}

	@Override
	public void onConfirmClick() {
		// Values are read from the views at click time; the dialog gets the accountId field rather
		// than the selectedAccount checked here.
		String code = stockCodeEdit.getText().toString();
		String entrustPrice = entrustPriceEdit.getText().toString();
		String account = selectedAccount;
		String count = splitCountInput.getText().toString();
		boolean validateResult = validateInput(code, entrustPrice, count,
				account);
		if (!validateResult) {
			return;
		}
		AlertDialog confirmDialog = showConfirmDialog(this.accountId,
				entrustPrice, code);
		confirmDialog.show();
	}
}
