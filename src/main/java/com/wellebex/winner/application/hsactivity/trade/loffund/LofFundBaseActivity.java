/*
 * Shared base for the two order screens, holding the stock account spinner, the code and price
 * fields and the submit button. It also runs the lookups that follow a code entry. onCodeChanged
 * sends a limited query once the field holds a new six-character code. applyFundInfo then shows
 * the name, sends a batch request for the code and, if queryOnSelect is set, calls requestPrice.
 * Account rows come from the current session; when none are loaded, a typed request is sent
 * instead. Subclasses set businessType and queryOnSelect, then call initViews, their own view
 * lookup, initSoftKeyboard and initData in that order, and override onConfirmClick and resetForm.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.packet.trade.request.fund.lof.L2305;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class LofFundBaseActivity extends TradeAbstractActivity implements View.OnClickListener {

	/**
	 * Handed to the code field's text watcher in initViews, so it must already exist when
	 * initViews runs; field initialization ensures that.
	 */
	private InputWatcher codeWatcherListener = new AccountListener(this);
	// 业务类别
	public String businessType;
	/**
	 * Last six-character code sent for lookup; onCodeChanged compares against it so the same code
	 * is not queried twice in a row.
	 */
	public String queriedCode;
	public String failureMessage;
	/**
	 * When true, applyFundInfo also calls requestPrice; both subclasses set it, and initData sets
	 * it for the xsdzq app type.
	 */
	public boolean queryOnSelect = false;
	/**
	 * Matched against column 0 of the session accounts by selectCurrentAccount and put into the
	 * L2305 request; resetFields(false) and resetForm null it.
	 */
	public String accountId;
	public StockItem holdingInfo;
	public EditText stockCodeEdit;
	public TextView stockNameView;
	public EditText entrustPriceEdit;
	public TextView enableMoneyView;
	public TextView enableCountView;
	public TableRow maxCountRow;
	public TableRow moneyRow;
	public Button purchaseButton;
	public Spinner stockAccountSpinner;
	/**
	 * Account taken from column 1 of the session accounts at the spinner position; requestPrice
	 * and the confirm dialogs refresh it.
	 */
	protected String selectedAccount = "";
	StockInfo fundInfo;
	/**
	 * Every request sent in these screens names this handler as its reply target.
	 */
	protected Handler handler = new FundHandler(this);

	/**
	 * The dialog can't be cancelled by back or outside touch, so only the OK button, which has no
	 * listener, closes it.
	 */
	public static void showMessageDialog(Activity activity, String msg) {
		 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("温馨提示");
		builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
		builder.setCancelable(false);
		builder.setMessage(msg);
		builder.show();
	}

	/**
	 * selectCurrentAccount runs first, even for a null result, so the spinner moves to the row
	 * matching accountId; a null fundInfo only shows an error toast and leaves the fields as they
	 * are.
	 */
	void applyFundInfo(StockInfo fundInfo ) {
		selectCurrentAccount();
		if (fundInfo == null) {
			showToast("基金代码错误,请重新输入!");
		} else {
			stockNameView.setText(fundInfo.getStockName());
			sendFundRequest(fundInfo);
			if (queryOnSelect) {
				requestPrice();
			}
		}
	}

	/**
	 * Labels pair column 0 (market, via getMarketName) with column 1 (account) by index, e.g.
	 * market name M and account A1 give "M-A1". With no accounts loaded, sendQuery decides whether
	 * a typed request fetches them, and the spinner is left unchanged.
	 */
	void fillAccountSpinner(boolean sendQuery) {
		final CharSequence[][] accountInfo = AppCore.getInstance()
				.getStockDataManager().getCurrentSession().getStockAccounts();
		if (accountInfo == null) {
			if (sendQuery) {
				showProgressDialog();
				TradeRequests.sendTypedRequest(handler, 1);
			}
		} else {
			// Column 1 is indexed with the same i, so it must be at least as long as column 0.
			int accountLength = accountInfo[0].length;
			final CharSequence[] accounts = new CharSequence[accountLength];
			for (int i = 0; i < accountLength; i++) {
				accounts[i] = StringUtils.getMarketName(accountInfo[0][i])
						.toString()
						+ "-" + accountInfo[1][i];
			}

			final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					this, R.layout.spinner_item_mktbuy, accounts);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			stockAccountSpinner.setAdapter(adapter);
		}
	}

	private boolean isCodeComplete() {
		final String code = stockCodeEdit.getText().toString();
		return code != null && code.length() == 6;
	}

	public void initViews() {
		stockAccountSpinner = (Spinner) findViewById(R.id.loffund_stockAccount_SP);
		stockCodeEdit = (EditText) findViewById(R.id.loffund_stockCode_ET);
		stockNameView = (TextView) findViewById(R.id.loffund_stockName_TV);
		entrustPriceEdit = (EditText) findViewById(R.id.loffund_entrustPrices_ET);
		moneyRow = (TableRow) findViewById(R.id.lfp_entrustMoney_row);
		BranchSelectionCallback stockCodeWatcher = new BranchSelectionCallback(
				1, 6);
		stockCodeWatcher.setInputWatcher(codeWatcherListener);
		stockCodeEdit.addTextChangedListener(stockCodeWatcher);
		purchaseButton = (Button) findViewById(R.id.ot_loffund_purchase_entrust_Btn);
		purchaseButton.setOnClickListener(this);
		maxCountRow = (TableRow) findViewById(R.id.lfp_entrustMaxCount_row);
		// Counter type 7 hides the money row, but the xsdzq check runs after it and shows the row
		// again, so that app type wins when both apply.
		int typeThat = AppCore.getInstance().getConfigManager().getInt("counter_type");
		if(typeThat == 7 ){
			if(moneyRow != null)
			moneyRow.setVisibility(View.GONE);
		}
		if("xsdzq".equals(AppCore.getInstance().getAppType())){
			moneyRow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Replaces holdingInfo with a new item for the fund's code and code type and sends it as a
	 * one-element batch.
	 */
	public void sendFundRequest(StockInfo fundInfo) {
		ArrayList<StockItem> stocks = new ArrayList<StockItem>();
		holdingInfo = new StockItem(fundInfo.getCode(), fundInfo.getCodeType());
		stocks.add(holdingInfo);
		TradeRequests.sendBatchBytesChecked(stocks, new byte[]{49}, null, handler);
	}

	/**
	 * Only at exactly six characters, and only when the field's text differs from queriedCode or
	 * none was queried. Example: entering 160000 queries it; deleting a digit clears queriedCode
	 * and the form; retyping 160000 queries it again.
	 */
	protected void onCodeChanged(CharSequence text) {
		final int length = text.length();
		if (length == 6) {
			if ((queriedCode == null && isCodeComplete())
					|| (queriedCode != null && !stockCodeEdit.getText()
							.toString().equals(queriedCode))) {
				queriedCode = stockCodeEdit.getText().toString();
				showProgressDialog();
				resetFields(true);
				TradeRequests.sendLimitedQuery(handler, 0, queriedCode);
			}
		} else {
			queriedCode = null;
			resetFields(false);
		}
	}

	/**
	 * Pass true when a new code is about to be queried; only false also clears accountId,
	 * queriedCode and selectedAccount. The code text, holdingInfo and any subclass count field are
	 * never touched here.
	 */
	public void resetFields(boolean accountChanged) {

		stockNameView.setText("");
		entrustPriceEdit.setText("");
		if (enableCountView != null) {
			enableCountView.setText("");
		}
		if (!accountChanged) {
			accountId = null;
			queriedCode = null;
			selectedAccount = null;
		}
	}

	/**
	 * Depends on stockCodeEdit and entrustPriceEdit from initViews, so it must run after
	 * initViews; subclasses add their count field afterwards.
	 */
	public void initSoftKeyboard() {
		ScrollView scrollView = (ScrollView) this.findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(scrollView);
		softKeyBoard.addEditText(stockCodeEdit);
		softKeyBoard.addEditText(entrustPriceEdit);
		softKeyBoard.addEditText(stockCodeEdit);
	}

	public void initData() {
		fillAccountSpinner(true);
		if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
			queryOnSelect = true;
		}
	}

	public void queryStockAccount() {
		TradeRequests.sendMoneyTypeQuery(0, handler);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ot_loffund_purchase_entrust_Btn) {
			onConfirmClick();
		}
	}

	/**
	 * Reached from onClick for the submit button; it does nothing here, so the button acts only
	 * through a subclass override.
	 */
	public void onConfirmClick() {// override me

	}

	public void resetForm() {// override me
	}

	/**
	 * With no accounts loaded, it sends a typed request; an empty list does nothing. Otherwise it
	 * always refreshes selectedAccount, but builds the L2305 request from accountId, the account,
	 * businessType and the code only for business types other than LFP and LFM.
	 */
	public void requestPrice() {
		final String stockCode = stockCodeEdit.getText().toString();
		final CharSequence[][] accountInfo = AppCore.getInstance()
				.getStockDataManager().getCurrentSession().getStockAccounts();
		if (accountInfo == null) {
			showProgressDialog();
			TradeRequests.sendTypedRequest(handler, 1);
		} else if (accountInfo[0].length < 0 || accountInfo[0].length == 0) {

		} else {
			// The spinner position indexes column 1 directly, which holds because
			// fillAccountSpinner builds one spinner row per account in the same order.
			selectedAccount = accountInfo[1][stockAccountSpinner
					.getSelectedItemPosition()].toString();
			if (!"LFP".equals(businessType) && !"LFM".equals(businessType)) {
				L2305 fundMaxCount = new L2305();
				fundMaxCount.setAccountId(accountId);
				fundMaxCount.setStockAccount(selectedAccount);
				fundMaxCount.setBusinessType(businessType);
				fundMaxCount.setStockCode(stockCode);
				TradeRequests.sendJbRequest(fundMaxCount, handler);
			}
		}
	}

	/**
	 * Selects the first row whose column-0 entry equals accountId; if accounts are missing or
	 * nothing matches, the selection stays as it was.
	 */
	protected void selectCurrentAccount() {
		final CharSequence[][] accountInfo = AppCore.getInstance()
				.getStockDataManager().getCurrentSession().getStockAccounts();
		if (accountInfo != null) {
			for (int i = 0; i < accountInfo[0].length; i++) {
				if (accountInfo[0][i].equals(accountId)) {
					stockAccountSpinner.setSelection(i);
					return;
				}
			}
		}
	}
}
