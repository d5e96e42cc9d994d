package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

import java.math.BigDecimal;

/**
 * The order screen's clicks: a price label fills the price box, an amount or position label the
 * amount box; the four order buttons place buy/sell, open/close orders; the image buttons step
 * the price (01 down, 02 up) and the amount (03 down, 04 up).
 */
class ButtonClickListener implements View.OnClickListener {

	final FuturesPuTongWeiTuoActivity activity;

	ButtonClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.buy_open) {
			activity.submitOrder("买入", "开仓");
		} else if (id == R.id.buy_close) {
			activity.submitOrder("买入", "平仓");
		} else if (id == R.id.sale_open) {
			activity.submitOrder("卖出", "开仓");
		} else if (id == R.id.sale_close) {
			activity.submitOrder("卖出", "平仓");
		} else if (id == R.id.limitdown_tv || id == R.id.dailylimit_tv || id == R.id.last_close_tv
				|| id == R.id.ftt_buy1_price_tv || id == R.id.ftt_sell1_price_tv || id == R.id.zuixin_tv) {
			copy((TextView) v, activity.priceEdit);
		} else if (id == R.id.ftt_buy1_amount_tv || id == R.id.ftt_sell1_amount_tv
				|| id == R.id.chicang_buy_tv || id == R.id.chicang_sell_tv) {
			copy((TextView) v, activity.amountEdit);
		} else if (id == R.id.ImageButton01) {
			step(activity.priceEdit, -1, priceStep());
		} else if (id == R.id.ImageButton02) {
			step(activity.priceEdit, 1, priceStep());
		} else if (id == R.id.ImageButton03) {
			step(activity.amountEdit, -1, BigDecimal.ONE);
		} else if (id == R.id.ImageButton04) {
			step(activity.amountEdit, 1, BigDecimal.ONE);
		}
	}

	private static void copy(TextView from, EditText to) {
		String text = from.getText().toString().trim();
		// A blank or "--" label holds no value.
		if (text.length() > 0 && !"--".equals(text)) {
			to.setText(text.endsWith(".0") ? text.substring(0, text.length() - 2) : text);
		}
	}

	/** One tick of the price: the last decimal place the price box shows, else 1. */
	private BigDecimal priceStep() {
		String text = activity.priceEdit.getText().toString();
		int dot = text.indexOf('.');
		int scale = dot < 0 ? 0 : text.length() - dot - 1;
		return BigDecimal.ONE.movePointLeft(scale);
	}

	private static void step(EditText edit, int sign, BigDecimal step) {
		BigDecimal value;
		try {
			value = new BigDecimal(edit.getText().toString().trim());
		} catch (NumberFormatException e) {
			value = BigDecimal.ZERO;
		}
		value = sign > 0 ? value.add(step) : value.subtract(step);
		if (value.signum() < 0) {
			value = BigDecimal.ZERO;
		}
		edit.setText(value.toPlainString());
		edit.setSelection(edit.getText().length());
	}
}
