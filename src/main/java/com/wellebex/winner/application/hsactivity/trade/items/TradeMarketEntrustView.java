package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.cache.constant.TradeConstants;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.stockwinner.dhzq.R;

/**
 * The market-price order form: a price type spinner over the order form.  Each market type names
 * its order kind (entrust_prop R, U, Q, S, T, V); the limit order (限价委托) is kind 0, or the
 * default kind the screen sets, and only it takes a typed price.
 */
public class TradeMarketEntrustView extends HsTradeNormalEntrustView {

	private static final CharSequence[] LABELS = { TradeConstants.labelOne, TradeConstants.labelTwo,
			TradeConstants.labelThree, TradeConstants.labelFour, TradeConstants.labelFive, TradeConstants.labelSix,
			TradeConstants.labelSeven };
	private static final CharSequence[] CODES = { TradeConstants.typeCodeA, TradeConstants.typeCodeB,
			TradeConstants.typeCodeC, TradeConstants.typeCodeD, TradeConstants.typeCodeE, TradeConstants.typeCodeF,
			TradeConstants.zeroCode };

	private Spinner priceTypeSpinner;
	private String defaultEntrustProp;

	public TradeMarketEntrustView(Context context) {
		super(context);
		initPriceTypes();
	}

	public TradeMarketEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPriceTypes();
	}

	private void initPriceTypes() {
		priceTypeSpinner = new Spinner(getContext());
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(),
				android.R.layout.simple_spinner_item, LABELS);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		priceTypeSpinner.setAdapter(adapter);
		priceTypeSpinner.setSelection(0);
		setPriceRowVisibility(GONE);
		priceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				priceInput.setEnabled(isLimitOrder());
				setPriceRowVisibility(isLimitOrder() ? VISIBLE : GONE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				priceInput.setEnabled(true);
			}
		});
		// Below the form's rows, not over them.
		((ViewGroup) getChildAt(0)).addView(priceTypeSpinner);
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

	/** The label of the price type chosen. */
	public String getSelectedPriceType() {
		Object item = priceTypeSpinner.getSelectedItem();
		return item == null ? null : item.toString();
	}

	private boolean isLimitOrder() {
		return TradeConstants.labelSeven.toString().equals(getSelectedPriceType());
	}

	@Override
	public String getEntrustProp() {
		String label = getSelectedPriceType();
		if (label == null || isLimitOrder()) {
			return defaultEntrustProp != null ? defaultEntrustProp : TradeConstants.zeroCode.toString();
		}
		for (int i = 0; i < LABELS.length; i++) {
			if (LABELS[i].toString().equals(label)) {
				return CODES[i].toString();
			}
		}
		return super.getEntrustProp();
	}

	public void setDefaultEntrustProp(String entrustProp) {
		this.defaultEntrustProp = entrustProp;
	}

	public void setPriceTypeAdapter(ArrayAdapter<String> adapter) {
		priceTypeSpinner.setAdapter(adapter);
	}

	public void setPriceTypeIndex(int index) {
		priceTypeSpinner.setSelection(index);
	}

	public void setPriceTypeSelection(int index) {
		setPriceTypeIndex(index);
	}

	public void setMarketPriceEnabled(boolean enabled) {
		priceTypeSpinner.setEnabled(enabled);
		priceTypeSpinner.setVisibility(enabled ? VISIBLE : GONE);
	}

	public void setMarketEnabled(boolean enabled) {
		setMarketPriceEnabled(enabled);
	}

	public void setPriceEditable(boolean editable) {
		priceInput.setEnabled(editable);
	}

	public void setPriceRowVisibility(int visibility) {
		View row = (View) priceInput.getParent();
		(row != null ? row : priceInput).setVisibility(visibility);
	}

	/** A market order's summary names its price type where the limit order names its price. */
	@Override
	public String buildSummary() {
		String summary = super.buildSummary();
		return isLimitOrder() ? summary : summary.replace("委托价格：" + getPrice(), "委托价格：" + getSelectedPriceType());
	}

	/** The price sent: the typed one, or 0 for a market order without one. */
	public String getEntrustPrice() {
		String price = getPrice();
		return price == null ? "0" : price;
	}

	/** The order's direction, 1 buy or 2 sell. */
	public void setEntrustMode(String mode) {
		setDirection(mode);
	}
}
