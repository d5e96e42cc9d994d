/*
 * Loads the earnings list. loadData sends function 10400 through the no-check path with
 * income_type "1", an empty prod_code, position_str "20" and request_num "2000", and the reply
 * goes to the handler inherited from OTCBaseTabPage.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.views.tab.TabOwner;

/**
 * 我的收益页
 * 
 */

public class EarningsPage extends OTCBaseTabPage {

	public EarningsPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EarningsPage(Context context, TabOwner owner) {
		super(context, owner);
	}
	
	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		FieldParser response = new FieldParser(5003, 10400);
		response.insertString("income_type", "1");
		response.insertString("prod_code", "");
		response.insertString("position_str", "20");
		response.insertString("request_num", "2000");
		TradeRequests.sendRequestNoCheck(response, handler);
	}
}
