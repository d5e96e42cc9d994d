/*
 * Keeps all of the parent confirm buy/sell screen's behaviour, except that checkEnabled is
 * switched off after the parent's view setup.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * 成交确认买卖活动页
 */
public class NeeqNewthridmarketConfirmBuySellActivity extends NewthridmarketConfirmBuySellActivity {
	@Override
   	protected void initViews() {
       	super.initViews();
       	this.checkEnabled = false;
   	}
}
