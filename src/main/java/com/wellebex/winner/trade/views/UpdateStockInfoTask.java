/*
 * Runnable posted after a stock lookup. It shows the price, reports an error when the name or
 * exchange type is blank, and otherwise fills the name field and requests stock info for a price
 * other than "0" or empty.
 */
package com.wellebex.winner.trade.views;

import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

class UpdateStockInfoTask implements Runnable{
	
	final NewStockRationHandler owner;
	final String price;
	final String stockName;
	final String exchangeType;
	
	UpdateStockInfoTask(NewStockRationHandler owner,String price,String stockName,String exchangeType){
		this.owner = owner;
		this.price = price;
		this.stockName = stockName;
		this.exchangeType = exchangeType;
	}
	
	public void run(){
		// The price is written even when the lookup then fails the blank check.
		owner.view.fxPriceView.setText(price);
		if (stockName.trim().length() <= 0 || exchangeType.trim().length() <= 0) {
			owner.view.showError("无此新股代码");
		} else {
			if (((TextView) owner.view.findViewById(R.id.name_et)) != null) {
				((TextView) owner.view.findViewById(R.id.name_et))
						.setText(stockName);
			}
			if (!price.equals("0") && !price.equals("")) {
				owner.view.requestStockInfo(price);
			}
		}
	}
}
