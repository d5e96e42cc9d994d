/*
 * Runnable posted by NewStockRationHandler that writes the parsed enable amount into the view's
 * quota field.
 */
package com.wellebex.winner.trade.views;

class SetEnableAmountTask implements Runnable{
	
	final NewStockRationHandler owner;
	final String amount;
	
	SetEnableAmountTask(NewStockRationHandler owner,String amount){
		this.owner = owner;
		this.amount = amount;
	}
	
	public void run(){
		owner.view.marketQuotaView.setText(amount);
	}
}
