/*
 * Steps the entrust price input up or down by the owner's price step when the add or subtract
 * button is pressed. The result is clamped at zero and reformatted.
 */
package com.wellebex.winner.trade.views;

import android.view.View;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.text.DecimalFormat;

class PriceStepClickListener implements android.view.View.OnClickListener {

	final HsTradeNormalEntrustView owner;

	PriceStepClickListener( HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	/**
	 * 加减价格步长变化量
	 */
	@Override
	public void onClick(View v) {
		if (owner.stockInfo != null) {
			String p = owner.priceInput.getText().toString();
			// Text containing 市 is left untouched.
			if (p.indexOf("市") == -1) {
				double step = owner.getPriceStep();
				double price = 0;
				try {
					// Unparsable text counts as 0, so pressing add then yields exactly one step.
					price = StringUtils.parseDecimal(p);
				} catch (Exception e) {
				}
				if (v.getId() == R.id.price_add) {
					price += step;
				} else if (v.getId() == R.id.price_sub) {
					price -= step;
				}
				// Subtracting a step larger than the price would go negative, e.g. 0.01 - 0.05
				// becomes 0.
				if (price < 0) {
					price = 0;
				}
				// Codes accepted by StringUtils.isFixedPrice always get two decimals, e.g. 3.5
				// shows as 3.50; others use the stock's own NumberFormats pattern.
				if (owner.stockInfo.getStockItem() != null
						&& StringUtils.isFixedPrice(owner.stockInfo.getStockItem().getCode())) {
					DecimalFormat df = new DecimalFormat("0.00");
					owner.priceInput.setText(df.format(price));
				} else {
					owner.priceInput.setText(NumberFormats.getFormat(owner.stockInfo.getStockItem()).format(price));
				}
			}
		}
	}
}
