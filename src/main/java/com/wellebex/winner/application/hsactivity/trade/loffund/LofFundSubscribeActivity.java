/*
 * Runs the subscription form for an LOF fund with business type "LFS", on the fields shared
 * through LofFundBaseActivity. For the "xsdzq" app type the input becomes a money amount: its
 * label, the toast and the dialog text change. A confirm click validates, rejecting an empty or
 * all-zero count, then builds a dialog with SubscribeConfirmListener and SubscribeCancelListener.
 * submitRequest always divides the input by the entrust price to get the order amount and sends
 * the OrderRequest on the base handler. On create it also calls queryStockAccount after initData.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Color;
import android.os.Bundle;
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
 * 功能：LOF基金认购交易界面
 */
public class LofFundSubscribeActivity extends LofFundBaseActivity {

	/**
	 * Count, or money for "xsdzq", to subscribe; submitRequest parses its text as a double.
	 */
	private EditText subscribeCountInput;  

	// 校验输入框
	private boolean validateInput(final String code, final String price,
			final String count, final String account) {
		// Order is code, account, price, count; the first failure toasts and returns false.
		if (code == null || code.trim().length() <= 0) {
			showToast("代码不能为空!");
			return false;
		}
		if (account == null || account.trim().length() <= 0) {
			showToast("股东账号不能为空!");
			return false;
		}
		if (StringUtils.isEmpty((CharSequence) price)) {
			showToast("委托价格不能为空!");
			return false;
		}
		// After trim the pattern catches "0", "000", "0.00" and ".", so an all-zero entry is
		// refused while "0.5" or "10" passes; only the toast wording depends on the app type.
		if (StringUtils.isEmpty((CharSequence) count) || count.trim().matches("0*(\\.0*)?")) {
			if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
				showToast("认购金额不能为0或空，请确认并重新输入!");
				return false;
			} else {
				showToast("认购数量不能为0或空，请确认并重新输入!");
				return false;
			}
		}
		return true;
	}

	// 确认提交对话框
	private AlertDialog showConfirmDialog(final String accountId, final String price, final String code) {
		// Two-row account table: row 0 is checked for emptiness, row 1 gives the account at the
		// spinner index.
		CharSequence[][] stockAccounts = getWinnerApplication().getUserInfo()
				.getAccountInfo().getStockAccounts();
		/** 股东代码获取失败处理 */
		if (stockAccounts == null) {
			// A missing table triggers a progress dialog and a type-1 request; the dialog below
			// still builds with the current selectedAccount.
			showProgressDialog();
			TradeRequests.sendTypedRequest(handler, 1);
		}
		if (stockAccounts == null || stockAccounts[0].length == 0) {
			showToast("股东账号获取错误！");
		} else {
			int position = stockAccountSpinner.getSelectedItemPosition();
			// A spinner index of -1 means no selection, leaving selectedAccount as it was.
			if (position > -1) {
				selectedAccount = stockAccounts[1][position].toString();
			}
		}

		// 初始化布局文件和控件
		String accountPrompt = getResources().getString(R.string.loffund_stockaccount)
				+ "  :  " + selectedAccount;
		String codePrompt = getResources().getString(R.string.lof_fund_name)
				+ "  :  " + stockNameView.getText().toString();
		String amountPrompt = getResources().getString(R.string.lof_fund_code)
				+ "  :  " + code;
		String pricePrompt = getResources().getString(R.string.lof_entrust_price)
				+ "  :  " + price;
		// For "xsdzq" the label uses the subscription balance resource, otherwise the count
		// resource; the value is the raw input in both cases.
		String typePrompt=null;
		if("xsdzq".equals(AppCore.getInstance().getAppType())){
		 typePrompt = getResources().getString(R.string.rengoubalance_label) 
				+ "  :  " + subscribeCountInput.getText().toString() ;
		}else{
		 typePrompt = getResources().getString(R.string.lof_rg_count)
				+ "  :  " + subscribeCountInput.getText().toString() ;
		}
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

		// Unlike the split form, the price row is always shown: account, code, name, price, count,
		// then the question.
		myLayout.setPadding(10, 10, 10, 10);
		myLayout.addView(accountView);
		myLayout.addView(codeView);
		myLayout.addView(nameView);
		myLayout.addView(priceView);
		myLayout.addView(countView);
		myLayout.addView(messageView);
		myLayout.setOrientation(LinearLayout.VERTICAL);
		myScrollView.addView(myLayout);
		linearLayout.addView(myScrollView);

		// Submit is disabled before the dialog, so a second tap cannot open another one.
		purchaseButton.setEnabled(false);
		/** 点击确认后的动作监听 */
		OnClickListener confirmListener = new SubscribeConfirmListener(this, code, accountId, price);
		/** 点击取消后的动作监听 */
		OnClickListener canelListener = new SubscribeCancelListener(this);
		
		// The confirm listener gets this activity, code, accountId and price; the cancel listener
		// gets only this activity.
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setPositiveButton(android.R.string.ok, confirmListener)
				.setNegativeButton(android.R.string.cancel, canelListener)
				.setIcon(android.R.drawable.ic_dialog_alert).setView(linearLayout).create();
		alertDialog.setTitle(getResources().getString(R.string.ot_lof_subscribe_title));
		alertDialog.show();
		return alertDialog;
	}

	/**
	 * Must run after setContentView and initViews; it fills the base fields enableMoneyView and
	 * enableCountView from this layout.
	 */
	private void initViews2() {
		enableMoneyView = (TextView) findViewById(R.id.loffund_enableMoney_TV); // 可用资金
		enableCountView = (TextView) findViewById(R.id.loffund_entrustMaxCount_TV); // 可申购最大份数
		subscribeCountInput = (EditText) findViewById(R.id.loffund_rgCount_ET);// 认购金额，认购输入框
		// Only the label text changes for "xsdzq"; the input view itself is the same.
		if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
			TextView rgcount = (TextView) findViewById(R.id.loffund_rgCount_TV_show);
			rgcount.setText("认购金额");
			
		}
	}

	/**
	 * The account argument is unused; the order carries selectedAccount.
	 */
	protected void submitRequest(final String code, final String price,
			final String account) {
		OrderRequest mRequest = new OrderRequest();
		mRequest.setCode(code);
		mRequest.setPrice(price);
		mRequest.setAccount(selectedAccount);
		mRequest.setBusinessType(businessType);
		// Exact text match: "0.0" gives quantity "1", but "0" or "0.00" is sent as the quantity
		// text itself; any other price text, e.g. "1.25", becomes the quantity.
		if (entrustPriceEdit.getText().toString().equals("0.0") ) {
			mRequest.setQuantity("1");
		}else {
			mRequest.setQuantity(entrustPriceEdit.getText().toString());
		}
		// The amount is the input divided by the price. For example, 1000 at 1.25 gives 800.0,
		// sent as "800.0". Both texts must parse as numbers, or Double.valueOf throws
		// NumberFormatException.
		// A zero price counts as 1, as the quantity above takes the text "0.0".
		double entrustPrice=Double.valueOf(entrustPriceEdit.getText().toString());
		double requestAmount=Double.valueOf(subscribeCountInput.getText().toString())/(entrustPrice==0?1:entrustPrice);
		mRequest.setAmount(""+requestAmount);
		TradeRequests.sendJaRequest(mRequest, handler);
	}

	@Override
	public void initSoftKeyboard() {
		super.initSoftKeyboard();
		softKeyBoard.addEditText(subscribeCountInput);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Layout first, so the findViewById calls in initViews and initViews2 find their views.
		setContentView(R.layout.loffund_subscribe_activity);
		businessType = "LFS";
		failureMessage = "认购操作失败!";
		queryOnSelect = true;
		initViews();
		initViews2();
		// 初始化软键盘
		initSoftKeyboard();
		initData();
		// Of the three LOF forms only this one calls queryStockAccount on create; the redeem form
		// queries positions instead and the split form does neither.
		queryStockAccount();
	}

	@Override
	public void resetForm() {
		// Clears the inputs and query state; enableMoneyView is left as it is.
		stockCodeEdit.setText("");
		stockNameView.setText("");
		entrustPriceEdit.setText("");
		queriedCode = null;
		accountId = null;
		holdingInfo = null;
		enableCountView.setText("");
		this.selectedAccount = null;
		subscribeCountInput.setText("");
	}

	@Override
	public void onConfirmClick() {
		// Values are read at click time; validation checks selectedAccount, while the dialog gets
		// accountId.
		String code = stockCodeEdit.getText().toString();
		String entrustPrice = entrustPriceEdit.getText().toString();
		String account = selectedAccount;
		String count = subscribeCountInput.getText().toString();
		boolean validateResult = this.validateInput(code, entrustPrice, count, account);
		if (!validateResult) {
			return;
		}
		AlertDialog confirmDialog = showConfirmDialog(accountId, entrustPrice, code);
		confirmDialog.show();
	}
}
