package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The new third board fixed-price order form: the order kind the screen sets, the product's
 * information and the transfer ratio shown under the form, the amount's label, and the price.
 */
public class NeeqTradeSpecialPropEntrustView extends TradeSpecialPropEntrustView {

	private TextView infoView;
	private String productInfo = "";
	private String ratio = "";

	public NeeqTradeSpecialPropEntrustView(Context context) {
		super(context);
	}

	public NeeqTradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void showInfo() {
		if (infoView == null) {
			infoView = new TextView(getContext());
			addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		infoView.setText(ratio.length() == 0 ? productInfo : productInfo + "\n比例：" + ratio);
	}

	public void setProductInfo(String productInfo) {
		this.productInfo = productInfo == null ? "" : productInfo;
		showInfo();
	}

	public void setRatio(String ratio) {
		this.ratio = ratio == null ? "" : ratio;
		showInfo();
	}

	public void setLabel(String label) {
		setAmountLabel(label);
	}

	public void setEntrustPrice(String price) {
		setPrice(price);
	}
}
