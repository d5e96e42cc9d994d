package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

/**
 * The margin new-stock subscription form: the order form with the stock's ration information
 * under it (the most that may be subscribed, the available balance and the ration amount).
 */
public class TradeRZDXEntrustView extends HsTradeNormalEntrustView {

	private TextView rationInfo;
	private String maxAmount = "";
	private String enableBalance = "";
	private String rationAmount = "";

	public TradeRZDXEntrustView(Context context) {
		super(context);
	}

	public TradeRZDXEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount == null ? "" : maxAmount;
		refreshRationInfo();
	}

	public void setEnableBalance(String enableBalance) {
		this.enableBalance = enableBalance == null ? "" : enableBalance;
		refreshRationInfo();
	}

	public void setRationAmount(String rationAmount) {
		this.rationAmount = rationAmount == null ? "" : rationAmount;
		refreshRationInfo();
	}

	/** Shows the ration information as it stands. */
	public void refreshRationInfo() {
		if (rationInfo == null) {
			rationInfo = new TextView(getContext());
			// Under the form's last row (the form is the inflated layout's vertical root).
			((ViewGroup) getChildAt(0)).addView(rationInfo);
		}
		rationInfo.setText("最大可申购：" + maxAmount + "\n可用资金：" + enableBalance + "\n配售数量：" + rationAmount);
	}

	public EditText getAmountEdit() {
		return amountInput;
	}
}
