package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.trade.bus.stock.AbstractTradeStockEntrustPage;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.stockwinner.dhzq.R;

/**
 * The Hong Kong connect order form: amounts go in whole lots (amount_per_hand); a buy's available
 * amount is the money over the price in whole lots, a sell's the holding's available amount; a
 * typed price goes to the order page.
 */
public class TradeHKEntrustView extends HsTradeNormalEntrustView {

	private int lotSize = 1;
	private boolean buyMode = true;
	private AbstractTradeStockEntrustPage page;

	public TradeHKEntrustView(Context context) {
		super(context);
		watchPrice();
	}

	public TradeHKEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		watchPrice();
	}

	private void watchPrice() {
		priceInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (page != null && s.length() > 0) {
					page.onPriceChanged(s.toString());
				}
			}
		});
	}

	// The order page the form reports its price to.

	public void setListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	public void setEntrustListener(AbstractTradeStockEntrustPage page) {
		setListener(page);
	}

	public void setEntrustPage(AbstractTradeStockEntrustPage page) {
		setListener(page);
	}

	public void setBuyMode(boolean buy) {
		buyMode = buy;
		setDirection(buy ? "1" : "2");
	}

	/** The lot size of the stock. */
	public void setAmountPerHand(String amountPerHand) {
		try {
			lotSize = Math.max(1, Integer.parseInt(amountPerHand.trim()));
		} catch (RuntimeException e) {
			lotSize = 1;
		}
		setLotSize(lotSize, amountPerHand);
	}

	/** Rounds down to whole lots. */
	private String wholeLots(double amount) {
		long lots = (long) Math.floor(amount / lotSize);
		return String.valueOf(lots * lotSize);
	}

	/**
	 * The trade information at price: a buy may take the available money (enable_balance) over
	 * the price, a sell the available amount (enable_amount), both in whole lots.
	 */
	public void updateWithPrice(FieldParser info, double price) {
		info.setIndex(0);
		if (buyMode) {
			String money = info.getString("enable_balance");
			if (money != null && price > 0) {
				setEnableAmount(wholeLots(Double.parseDouble(money) / price));
				return;
			}
		}
		String amount = info.getString("enable_amount");
		setEnableAmount(amount == null ? "0" : wholeLots(Double.parseDouble(amount)));
	}

	/** The quote of the stock at price: its lot size, and the amount as updateWithPrice reckons it. */
	public void updateQuote(FieldParser quote, double price) {
		quote.setIndex(0);
		String lot = quote.getString("amount_per_hand");
		if (lot != null) {
			setAmountPerHand(lot);
		}
		updateWithPrice(quote, price);
	}

	/** The quote chosen for the order: its price and its amount available. */
	public void setEntrust(FieldParser quote, double price) {
		setPrice(String.valueOf(price));
		updateQuote(quote, price);
	}

	/** Forgets the stock's lot size and amounts. */
	public void resetHKInfo() {
		lotSize = 1;
		setLotSize(1, null);
		setEnableAmount("0");
	}

	public void resetEntrustType() {
		setPriceTypeEnabled(true);
		resetHKInfo();
	}

	/** Asks for the form's stock again. */
	public void refresh() {
		String code = getCode();
		if (code != null && code.length() > 0) {
			setStockCode(code);
		}
	}

	/** The sellable amount the 7762 reply names (沪港通 卖出's checkHoldingVolume) shows as the available amount, as 深港通's does. */
	@Override
	public void setVolume(String volume) {
		setEnableAmount(volume);
	}

	public void setVolumeEnabled(boolean enabled) {
		amountInput.setEnabled(enabled);
	}

	/** Whether the price can be typed (a fraction sell takes the quoted one). */
	public void setPriceTypeEnabled(boolean enabled) {
		priceInput.setEnabled(enabled);
	}

	/** The stock the lookup found names the form's 名称 row too. */
	@Override
	protected void refreshAfterQuery() {
		super.refreshAfterQuery();
		((TextView) findViewById(R.id.name_et)).setText(stockInfo == null ? "" : stockInfo.getStockName());
	}

	@Override
	public void reset(boolean fullreset) {
		super.reset(fullreset);
		((TextView) findViewById(R.id.name_et)).setText("");
	}

	/** A Hong Kong code has five digits: the fifth looks the stock up. */
	@Override
	protected int getCodeInputLength() {
		return 5;
	}

	public void setLabel(String label) {
		setAmountLabel(label);
	}
}
