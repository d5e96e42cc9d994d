package com.wellebex.winner.application.hsactivity.trade.futures;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The contract code box: from minLength characters on, the matching codes drop down; a code of
 * maxLength characters is complete and loads the contract.
 */
class CodeTextWatcher implements TextWatcher {

	/** The futures market type (StockItem.getMarketType). */
	static final int FUTURES_MARKET = StringUtils.MARKET_FUTURES;

	final FuturesPuTongWeiTuoActivity activity;
	final int minLength;
	final int maxLength;

	CodeTextWatcher(FuturesPuTongWeiTuoActivity activity, int minLength, int maxLength) {
		this.activity = activity;
		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String code = s.toString().trim();
		if (code.length() < minLength) {
			return;
		}
		if (code.length() < maxLength) {
			if (activity.codeInput.getAdapter() != null && activity.codeInput.getWindowToken() != null) {
				activity.codeInput.showDropDown();
			}
			return;
		}
		if (activity.stockModel != null && code.equalsIgnoreCase(activity.stockModel.getStockCode())
				&& activity.contractKey != null) {
			return;
		}
		if (activity.codeInput.getAdapter() == null) {
			// No code list to resolve against: a full code is taken as a futures contract.
			StockInfo stock = new StockInfo();
			stock.setStockItem(new StockItem(code, FUTURES_MARKET));
			activity.stockModel = stock;
		}
		activity.loadContract();
	}
}
