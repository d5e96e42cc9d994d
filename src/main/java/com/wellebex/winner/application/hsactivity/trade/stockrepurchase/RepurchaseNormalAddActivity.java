/*
 * Builds, in code, a form with a decimal price field, a digits-only amount field and a confirm
 * button; the button runs returnTotal, which multiplies the two numbers and hands the product back
 * to the opener as a two-decimal string before closing the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;

import java.text.DecimalFormat;

/**
 * The pledge calculator: a price and an amount give the total, handed back to the page that
 * opened it (extra "total"); back hands back nothing.
 */
public class RepurchaseNormalAddActivity extends AbstractTradeActivity {

	private EditText priceEdit;
	private EditText amountEdit;

	@Override
	public CharSequence getCustomeTitle() {
		return "补仓计算";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		priceEdit = new EditText(this);
		priceEdit.setHint("价格");
		// The decimal flag lets the price take a fraction such as 12.35, while the amount field
		// below accepts digits only.
		priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountEdit = new EditText(this);
		amountEdit.setHint("数量");
		amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				returnTotal();
			}
		});
		form.addView(priceEdit);
		form.addView(amountEdit);
		form.addView(ok);
		LinearLayout root = new LinearLayout(this);
		root.addView(form, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(root);
		// mainLayout, a field of the base activity, is set to the inner form, not to the root that
		// was given to setContentView.
		mainLayout = form;
	}

	/**
	 * Both fields are trimmed and parsed as doubles; an empty or non-numeric field throws
	 * NumberFormatException, which shows a toast and keeps the screen open with no result set.
	 */
	void returnTotal() {
		double price;
		double amount;
		try {
			price = Double.parseDouble(priceEdit.getText().toString().trim());
			amount = Double.parseDouble(amountEdit.getText().toString().trim());
		} catch (NumberFormatException e) {
			showToast("请输入价格和数量");
			return;
		}
		Intent data = new Intent();
		// The "0.00" pattern always gives two decimals and no grouping: price 12.5 and amount 300
		// give 3750.0, sent as "3750.00".
		data.putExtra("total", new DecimalFormat("0.00").format(price * amount));
		// The page reads its result under code 0, as it reads a back press.
		setResult(0, data);
		// finish comes after setResult, so the opener receives this Intent with its extra.
		finish();
	}
}
