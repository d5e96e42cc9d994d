/*
 * Order screen for business type LFC, where the user enters a code, a price and a count, confirms
 * in a dialog, and an L2301 request carries the order. onWellebexCreate sets businessType,
 * failureMessage and queryOnSelect, runs initViews, findPurchaseViews, initSoftKeyboard and
 * initData, then sends a money-type query. sendPurchaseRequest divides the count field by the
 * price, so the field acts as an amount, and the xsdzq app type labels it that way. The confirm
 * and cancel listeners receive this activity along with the code, account and price.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.packet.trade.request.fund.lof.L2301;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class LofFundPurchaseActivity extends LofFundBaseActivity {

	private EditText countEdit;

	/**
	 * Checks run in the order code, account, price, count, and the first failure shows its toast.
	 * Unlike the merge screen, price is checked, using StringUtils.isEmptyOrZero. The count
	 * message speaks of an amount for xsdzq and of a quantity otherwise.
	 */
	private boolean validateInput(final String stockCode, final String stockPrice,
			final String stockCount, final String stockAccount) {
		if (stockCode == null || stockCode.trim().length() <= 0) {
				showToast("代码不能为空!");
				return false;
			}
		if (stockAccount == null || stockAccount.trim().length() <= 0) {
				showToast("股东账号不能为空!");
				return false;
		}
		if (StringUtils.isEmptyOrZero((CharSequence) stockPrice)) {
				showToast("委托价格不能为空!");
				return false;
		}
		if (StringUtils.isEmptyOrZero((CharSequence) stockCount)) {
				
				if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
					showToast("申购金额不能为0或空，请确认并重新输入!");
				}else{
					showToast("申购数量不能为0或空，请确认并重新输入!");
				}
				return false;
		}
		return true;
	}

	/**
	 * This matches the merge dialog, except the price line is always shown and the count label
	 * switches to the amount label for xsdzq. With no accounts, it starts a typed request, shows a
	 * toast and still builds the dialog.
	 */
	private AlertDialog showConfirmDialog( final String stockAccount,
			final String stockPrice, final String stockCode) {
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
		
		// Each line is label, two spaces, colon, two spaces, value.
		final String accountText = getResources().getString(R.string.loffund_stockaccount) + "  "
				+ ":" + "  " + selectedAccount;
		final String stockNameText = getResources().getString(R.string.lof_fund_name)+ "  "
				+ ":" + "  " + stockNameView.getText().toString();
		final String stockCodeText = getResources().getString(R.string.lof_fund_code)+ "  " + ":" + "  "
				+ stockCode;
		final String stockPriceText = getResources().getString(R.string.lof_entrust_price) + "  " + ":" + "  "
				+ stockPrice;
		
		String countText = "";
		
		if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
			countText = getResources().getString(R.string.shengoubalance_label) + "  :  "
					+ countEdit.getText().toString();
		}else{
			countText = getResources().getString(R.string.lof_purchase_count) + "  :  "
					+ countEdit.getText().toString();
		}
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
		scrollLinearLayout.addView(tvStockPriceMsg);
		scrollLinearLayout.addView(tvStockCountMsg);
		scrollLinearLayout.addView(tvMsg);
		scrollLinearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(scrollLinearLayout);
		ll.addView(scrollView);
		// Disabled before the dialog appears, so a second tap can't open another one.
		purchaseButton.setEnabled(false);
		PurchaseConfirmListener pcl = new PurchaseConfirmListener(LofFundPurchaseActivity.this,
				stockCode,stockAccount,stockPrice);
		PurchaseCancelListener pcancel = new PurchaseCancelListener(
				LofFundPurchaseActivity.this);
		AlertDialog purchaseDialog = new AlertDialog.Builder(
				LofFundPurchaseActivity.this)
				.setPositiveButton(android.R.string.ok, pcl)
				.setNegativeButton(android.R.string.cancel, pcancel)
				.setIcon(android.R.drawable.ic_dialog_alert).setView(ll)
				.create();
		purchaseDialog.setTitle(getResources().getString(R.string.ot_lof_purchase_title));
		purchaseDialog.show();
		return (purchaseDialog);
	}

	/**
	 * The money row is left alone here, so for xsdzq it stays visible as initViews set it, and the
	 * count label reads as an amount.
	 */
	private void findPurchaseViews() {
		enableMoneyView = (TextView) findViewById(R.id.loffund_enableMoney_TV);
		enableCountView = (TextView) findViewById(R.id.loffund_entrustMaxCount_TV);
		countEdit = (EditText) findViewById(R.id.loffund_purchaseCount_ET);
		
		if("xsdzq".equals(AppCore.getInstance().getAppType())){
			
			TextView tv = (TextView) findViewById(R.id.loffund_purchaseCount_TV_show);
			tv.setText("申购金额");
			
		}
	}

	/**
	 * The account comes from selectedAccount rather than the stockAccount argument. Double.valueOf
	 * throws NumberFormatException for price or count text that is not a number.
	 */
	protected void sendPurchaseRequest(final String stockCode, final String stockPrice,
			final String stockAccount) {
		L2301 purchase = new L2301();
		purchase.setStockCode(stockCode);
		purchase.setAccountId(stockPrice);
		/* 选择的股东帐号 */
		purchase.setStockAccount(selectedAccount);
		/* 业务类别 */
		purchase.setBusinessType(businessType);
		// Only the exact text "0.0" is sent as "1". The division below takes any zero price as 1.
		if(entrustPriceEdit.getText().toString().equals("0.0")){
			purchase.setEntrustPrice("1");
		} else{
			purchase.setEntrustPrice(entrustPriceEdit.getText().toString());
		}
		
		/* 申购金额换算成申购数量 */
		double price = Double.valueOf(entrustPriceEdit.getText().toString());
		// Example: count field 1000 and price 1.25 give 800.0; price 3 gives 333.3333333333333,
		// and that full double text is what gets sent.
		double count = Double.valueOf(countEdit.getText().toString())/(price == 0 ? 1 : price);
		purchase.setEntrustAmount(count+"");

		TradeRequests.sendJaRequest(purchase, handler);
	}

	@Override
	public void initSoftKeyboard() {
		super.initSoftKeyboard();
		softKeyBoard.addEditText(countEdit);
	}


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loffund_purchase_activity);
		
		businessType = "LFC";
		failureMessage = "申购操作失败!";
		queryOnSelect = true;
		initViews();
		findPurchaseViews();
		initSoftKeyboard();
		initData();
		// Only this screen sends the money-type query; its reply goes to the shared handler.
		queryStockAccount();
	}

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
