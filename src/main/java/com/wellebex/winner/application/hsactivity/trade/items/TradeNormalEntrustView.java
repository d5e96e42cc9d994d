package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.stockwinner.dhzq.R;

/**
 * The order form that product forms build on: a form may inflate its own layout (initLayout /
 * inflateView, customLayout) and bind its own views (findViews); a typed code goes through
 * onCodeChanged, the replies other than the code lookup through handleResult, and the form's
 * account (accountCode) follows the account chosen.
 */
public class TradeNormalEntrustView extends HsTradeNormalEntrustView {

	protected boolean customLayout;
	protected TextView nameView;
	protected String accountCode;
	protected ResultHandler resultHandler;

	public TradeNormalEntrustView(Context context) {
		super(context);
	}

	public TradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeNormalEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void init(Context context) {
		initLayout(context);
		// The default layout finds its views as it is inflated; a custom one finds them here.
		if (customLayout) {
			findViews();
		}
		resultHandler = tradeCallback;
		accountCode = getAccount();
	}

	protected void initLayout(Context context) {
		inflateView(context);
	}

	protected void inflateView(Context context) {
		inflate(context, R.layout.hs_trade_normal_entrust_view, this);
		findViews();
	}

	protected void findViews() {
		initViews();
		nameView = (TextView) findViewById(R.id.name_et);
	}

	/** The price views of the form: its price input. */
	protected void initPriceViews() {
		priceInput = (EditText) findViewById(R.id.price_et);
	}

	public void bindSoftKeyBoard(MySoftKeyBoard softKeyBoard) {
		registerSoftKeyBoard(softKeyBoard);
	}

	@Override
	protected void sendRequest(CharSequence code) {
		onCodeChanged(code);
	}

	/** A typed code: looked up as the form's stock; a whole one asks the form's quote (requestQuote, by default that lookup). */
	protected void onCodeChanged(CharSequence code) {
		if (code.length() == getCodeLength()) {
			requestQuote();
		} else {
			super.sendRequest(code);
		}
	}

	@Override
	protected void refreshAfterQuery() {
		super.refreshAfterQuery();
		accountCode = getAccount();
		// The stock the lookup found names the form's 名称 row too.
		if (stockInfo != null) {
			setStockName(stockInfo.getStockName());
		}
	}

	@Override
	public void reset(boolean fullreset) {
		super.reset(fullreset);
		if (nameView != null) {
			nameView.setText("");
		}
	}

	@Override
	protected void onOtherResult(Packet packet) {
		handleResult(packet);
	}

	/** A reply other than the code lookup: one with enable_amount shows the amount available. */
	protected void handleResult(Packet packet) {
		FieldParser reply = new FieldParser(packet.getData());
		if (reply.hasColumn("enable_amount")) {
			setEnableAmount(reply.getString("enable_amount"));
		}
	}

	/** Clears the form; init clears the code too. */
	public void updateState(boolean init) {
		reset(init);
		accountCode = getAccount();
	}

	public void clearInputs(boolean isEditable) {
		reset(isEditable);
	}

	public void clearView(TextView view) {
		clearText(view);
	}

	public void setStockName(String stockName) {
		codeInput.setOverlayText(stockName);
		if (nameView != null) {
			nameView.setText(stockName);
		}
	}

	public String getSummary() {
		return buildSummary();
	}

	/** Asks for the form's stock again, so its price and amount are current. */
	protected void requestPriceRefresh() {
		String code = getCodeText();
		if (code != null && code.length() > 0) {
			super.sendRequest(code);
		}
	}

	public void requestQuote() {
		requestPriceRefresh();
	}

	public String getCodeText() {
		return getCode();
	}

	public int getCodeLength() {
		return getCodeInputLength();
	}

	/** The issue price: the form's price. */
	public String getFxPrice() {
		return getPrice();
	}

	public String getIssuePrice() {
		return getFxPrice();
	}

	public void showErrorText(String message) {
		showToast(message);
	}

	public void showError(String message) {
		showErrorText(message);
	}
}
