/*
 * Lists period records for a financing business. On create, the business type comes from the
 * intent's "type" extra, defaulting to "1", and the menu id comes from "fromActivity". queryList
 * sends a period query whose fields depend on that type, and its reply goes to the base class's
 * queryHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;

import com.wellebex.sdk.comm.api.packet.trade.query.PeriodQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RZDXStockNewRongzitActivity extends TradeAbstractListActivity{

	String businessType = "1";
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The id and layout are set before super.onWellebexCreate so the base class sees them.
		functionId = 7785;
		setContentView(R.layout.trade_stocklist_activity);
		
		super.onWellebexCreate(savedInstanceState);

		if(getIntent().getStringExtra("type") != null){
			businessType = getIntent().getStringExtra("type");
		}
		menuItemId = getIntent().getStringExtra("fromActivity");
	}
	
	@Override
	protected boolean queryList(){
		showProgressDialog();
		PeriodQueryPacket rzQueryRequest = new PeriodQueryPacket();
		// Type "1" sets both business type and query type to "1", and type "2" sets only the
		// business type. Any other type sends the packet with neither field set.
		if(businessType.equals("1")){
			rzQueryRequest.setBusinessType("1");
			rzQueryRequest.setQueryType("1");
		}else if(businessType.equals("2")){
			rzQueryRequest.setBusinessType("2");
		}
		TradeRequests.sendRequestChecked(rzQueryRequest, queryHandler , true);
		
		return true;
	}
	
}
