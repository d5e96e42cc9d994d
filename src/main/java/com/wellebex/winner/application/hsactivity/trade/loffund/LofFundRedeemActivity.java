/*
 * Drives a redemption order form for an LOF fund on top of LofFundBaseActivity, filling and
 * reading that class's fields: the code and price edits, the account spinner, selectedAccount,
 * accountId and handler. onWellebexCreate binds the layout and views, sets business type "LFR" and
 * asks for the position list, whose reply goes to refreshHandler. A confirm click validates the
 * inputs, then builds and shows a dialog whose OK and Cancel listeners receive this activity.
 * submitRequest turns the form into an OrderRequest sent on the base handler, and resetForm clears
 * both the inputs and the per-query fields.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.protocol.packet.trade.fund.order.OrderRequest;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;

/**
 * LOF基金赎回
 */
public class LofFundRedeemActivity extends LofFundBaseActivity {

	// 赎回数量编辑框
	private EditText redeemCountInput;

	TradeQueryDataSource stockQuery;
	FundListResponse tradeRequest;
	/**
	 * List view for rows; initViews2 binds it to titleListAdapter and routes row actions to
	 * titleListListener.
	 */
	TitleListView titleList;
	TitleListAdapter titleListAdapter;

	// 校验输入框
	private boolean validateInput(final String code, final String price,
			final String count, final String account) {
		// Checks run in order code, account, price, count; the first failure shows its own toast
		// and returns false, and a string of spaces counts as empty for code and account.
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
		// Only emptiness of the count is checked here; unlike the subscribe form, no all-zero
		// pattern is tested before the dialog.
		if (StringUtils.isEmpty((CharSequence) count)) {
			showToast("赎回数量不能为0或空，请确认并重新输入!");
			return false;
		}
		return true;
	}

	// 确认提交对话框
	private AlertDialog showConfirmDialog(final String accountId,
			final String price, final String code) {
		// Stock accounts come as a two-row table: row 0 is tested for being empty, and row 1
		// supplies the account string at the spinner's index.
		CharSequence[][] stockAccounts = getWinnerApplication().getUserInfo()
				.getAccountInfo().getStockAccounts();
		/** 股东代码获取失败处理 */
		if (stockAccounts == null) {
			// With no table yet, a progress dialog is shown and a type-1 request goes out on the
			// base handler; the dialog below is still built, using whatever selectedAccount
			// already holds.
			showProgressDialog();
			TradeRequests.sendTypedRequest(handler, 1);
		}
		if (stockAccounts == null || stockAccounts[0].length == 0) {
			showToast("股东账号获取错误！");
		} else {
			// Index -1 means the spinner has no selection, so selectedAccount keeps its earlier
			// value.
			int position = stockAccountSpinner.getSelectedItemPosition();
			if (position > -1) {
				selectedAccount = stockAccounts[1][stockAccountSpinner
						.getSelectedItemPosition()].toString();
			}
		}

		// 初始化布局文件和控件
		String accountPrompt = getResources().getString(
				R.string.loffund_stockaccount)
				+ "  :  " + selectedAccount;
		// codePrompt carries the fund name and amountPrompt the code argument; below, codeView
		// shows amountPrompt and nameView shows codePrompt, so the dialog reads account, code,
		// name, count.
		String codePrompt = getResources().getString(R.string.lof_fund_name)
				+ "  :  " + stockNameView.getText().toString();
		String amountPrompt = getResources().getString(
				R.string.lof_fund_code)
				+ "  :  " + code;
		String countPrompt = getResources().getString(R.string.lof_redeem_count)
				+ "  :  " + redeemCountInput.getText().toString();
		
		// Rows stack vertically inside a ScrollView, wrapped in an outer LinearLayout that becomes
		// the dialog's custom view, so a long list can scroll on small screens.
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
		TextView typeView = new TextView(getApplicationContext());
		typeView.setText(countPrompt);
		typeView.setTextColor(Color.WHITE);
		typeView.setTextSize(16);
		TextView messageView = new TextView(getApplicationContext());
		messageView.setText("确定要发出委托吗?");
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(16);

		myLayout.setPadding(10, 10, 10, 10);
		myLayout.addView(accountView);
		myLayout.addView(codeView);
		myLayout.addView(nameView);
		myLayout.addView(typeView);
		myLayout.addView(messageView);
		myLayout.setOrientation(LinearLayout.VERTICAL);
		myScrollView.addView(myLayout);
		linearLayout.addView(myScrollView);

		// The submit button is turned off before the dialog shows, so it cannot be pressed again
		// while the choice is pending.
		purchaseButton.setEnabled(false);
		
		/** 点击确认后的动作监听 */
		DialogInterface.OnClickListener confirmListener = new RedeemConfirmListener(this, code, accountId, price);
		/** 点击取消后的动作监听 */
		DialogInterface.OnClickListener canelListener = new RedeemCancelListener(this);
		
		// OK gets a listener built with this activity, code, accountId and price; Cancel gets one
		// built with this activity alone.
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setPositiveButton(android.R.string.ok, confirmListener)
				.setNegativeButton(android.R.string.cancel,
						canelListener)
				.setIcon(android.R.drawable.ic_dialog_alert).setView(
						linearLayout).create();
		alertDialog.setTitle(getResources().getString(
				R.string.ot_lof_redemption_title));
		// The dialog is shown here and also returned to the caller.
		alertDialog.show();
		return alertDialog;
	}

	/** 查询持仓 */
	public void isCodeComplete() {
		// Asks for the holdings list with null and false as extra arguments; RedeemRefreshHandler,
		// built with this activity, receives the reply.
		TradeRequests.sendPositionRequest(refreshHandler, null, false);
	}

	/**
	 * Created with the instance, before onWellebexCreate runs, and given this activity; initViews2
	 * attaches it to the title list.
	 */
	OnRowActionListener titleListListener = new RedeemRowActionListener(this);

	Handler refreshHandler = new RedeemRefreshHandler(this);

	/**
	 * Must run after setContentView and initViews, since it looks up views in the redeem layout
	 * and fills the base field enableCountView.
	 */
	private void initViews2() {
		enableCountView = (TextView) findViewById(R.id.loffund_enableRedeem_TV);  // 可赎回份额
		redeemCountInput = (EditText) findViewById(R.id.loffund_redeemCount_ET); // 赎回输入框
		titleList = (TitleListView) findViewById(R.id.trade_titlelist);
		titleListAdapter = new TitleListAdapter(this);
		titleList.setAdapter(titleListAdapter);
		titleList.setActionListener(titleListListener);
		stockQuery = TradeFactory.createQueryPage("");

	}

	/**
	 * The account argument is not used: the order carries selectedAccount, set when the dialog was
	 * built. Quantity is fixed at "1" and the amount is the raw redemption text, so "500" is sent
	 * as "500".
	 */
	protected void submitRequest(final String code, final String price,
			final String account) {
		OrderRequest mRequest = new OrderRequest();
		mRequest.setCode(code);
		mRequest.setPrice(price);
		mRequest.setAccount(selectedAccount);
		mRequest.setBusinessType(businessType);
		mRequest.setAmount(redeemCountInput.getText().toString());
		mRequest.setQuantity("1");
		TradeRequests.sendJaRequest(mRequest, handler);
	}

	@Override
	public void initSoftKeyboard() {
		super.initSoftKeyboard();
		// redeemCountInput is looked up in initViews2, which onWellebexCreate runs before this.
		softKeyBoard.addEditText(redeemCountInput);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews and initViews2 call findViewById; businessType
		// set here is what submitRequest puts in the order.
		setContentView(R.layout.loffund_redeem_activity);
		businessType = "LFR";
		failureMessage = "赎回操作失败!";
		queryOnSelect = true;
		initViews();
		initViews2();
		// 初始化软键盘
		initSoftKeyboard();
		initData();
		// 查询持仓
		isCodeComplete();

	}

	@Override
	public void resetForm() {
		// Besides the visible inputs, the query state (queriedCode, accountId, holdingInfo,
		// selectedAccount) is cleared so the next code starts fresh.
		stockCodeEdit.setText("");
		stockNameView.setText("");
		entrustPriceEdit.setText("");
		queriedCode = null;
		accountId = null;
		holdingInfo = null;
		enableCountView.setText("");
		this.selectedAccount = null;
		redeemCountInput.setText("");
	}

	@Override
	public void onConfirmClick() {
		// The account validated is selectedAccount, while the dialog receives the accountId field;
		// both are set outside this method.
		String code = stockCodeEdit.getText().toString();
		String entrustPrice = entrustPriceEdit.getText().toString();
		String account = selectedAccount;
		String count = redeemCountInput.getText().toString();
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
