package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.winner.model.StockInfo;

/**
 * A row that shows one stock's quote; the subclass draws the stock it is given.
 */
public abstract class BaseStockView extends LinearLayout {

	public BaseStockView(Context context) {
		super(context);
	}

	public BaseStockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void setStock(StockInfo stock);
}
