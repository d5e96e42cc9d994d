/*
 * Lists futures entrusts. onWellebexCreate sets the layout and page id, runs the base setup,
 * raises needRefresh and sets function id 1504. onResume then loads through requestData only when
 * needRefresh is set and clears it, and other code can raise the static flag to force one reload
 * on the next resume.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 期货委托
 */
public class FuturesWeiTuoActivity extends TradeAbstractListActivity {
	
	public static boolean needRefresh = false;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		pageId = "2-8-5";
		super.onWellebexCreate(savedInstanceState);
		// Raising the flag here makes the first onResume perform the initial load.
		needRefresh = true;
		// functionId is assigned after super.onWellebexCreate has run.
		functionId = 1504; 
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		if(needRefresh) {
			requestData();
			needRefresh = false;
		}
	}
	
	 @Override
	 protected boolean requestData() {
		 showProgressDialog();
		 TradeRequests.queryFuturesEntrusts(listHandler);
		return true;
	 }

}
