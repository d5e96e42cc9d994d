/*
 * Holds the four text views of one index cell, so IndexAdapter and MyStockView.bindIndexView can
 * fill them without new lookups.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.TextView;

class IndexViewHolder {
	/** 指数名称 **/
	TextView nameView;
	/** 指数最新价 **/
	TextView priceView;
	/** 指数涨跌 **/
	TextView changeView;
	/** 指数幅度 **/
	TextView changePercentView;

	final MyStockView view;

	IndexViewHolder(MyStockView view) {
		this.view = view;
	}

}
