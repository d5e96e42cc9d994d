package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

/**
 * The Shenzhen connect order form: the Hong Kong connect form, with the stock's information from
 * the connect stock reply.
 */
public class TradeSHEntrustView extends TradeHKEntrustView {

	private FieldParser stockInfo;
	private double stockPrice;

	public TradeSHEntrustView(Context context) {
		super(context);
	}

	public TradeSHEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The connect stock's information at price. */
	public void updateStockInfo(FieldParser info, double price) {
		this.stockInfo = info;
		this.stockPrice = price;
		showStockInfo();
	}

	/** Shows the last stock information: its lot size and the amount available. */
	public void showStockInfo() {
		if (stockInfo != null) {
			updateQuote(stockInfo, stockPrice);
		}
	}

	public TradeAutoCompleteTextView getCodeView() {
		return codeInput;
	}

	/** A Shenzhen connect order goes to its exchange, S, whatever the stock's code type. */
	@Override
	public String getExchangeType() {
		return "S";
	}

	/** The accounts offered are the Shenzhen connect's, whatever the code. */
	@Override
	public void updateAccountSpinner(String code) {
		accountSpinner.setAdapter(AccountUtils.getExchangeAccountAdapter(getContext(), "S"));
	}

	@Override
	protected void initViews() {
		super.initViews();
		updateAccountSpinner(null);
	}

	@Override
	public void reset(boolean fullreset) {
		super.reset(fullreset);
		updateAccountSpinner(null);
	}
}
