/*
 * Margin buy screen built on BuyEntrustActivity. The create step first calls the setBuyLayout
 * hook, which subclasses override, then runs the base create, then sets entrust function 302.
 * submitOrder builds a buy packet from the entrust view once checkInput passes, and parseOrderNo
 * reads the order number back from the reply body.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packet.margin.MarginEntrustPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MarginStockBuyActivity extends BuyEntrustActivity {

	/**
	 * Hook that subclasses override to use another layout and their own settings.
	 */
	protected void setBuyLayout() {
		setContentView(R.layout.trade_stock_buystock_activity);
	}

	@Override
	protected String parseOrderNo(Packet networkArg) {
		return new MarginEntrustPacket(networkArg.getBody())
						.getEntrustNo();
	}

	@Override
	protected void submitOrder() {

		// Nothing is sent when checkInput fails.
		if (checkInput()) {
			boolean marginFlag = false;
			// The credit flag is set only when storage switch "1-27" is on and stockType is "Z" or
			// "S". For example, a stock of type "S" with the switch on sends credit flag "1",
			// while any other type sends no flag.
			if(AppCore.getInstance().getStorageManager().isEnabled("1-27") && ("Z".equals(this.stockType) ||"S".equals(stockType)) ){
				marginFlag = true;
			}
			MarginEntrustPacket t = new MarginEntrustPacket();
			t.setExchangeType(entrustView.getExchangeType());
			t.setStockAccount(entrustView.getStockAccount());
			t.setStockCode(entrustView.getCode());
			t.setEntrustAmount(entrustView.getAmount());
			// Fixed values: entrust direction "1" and entrust prop "0"; price, amount, code and
			// accounts come from the entrust view.
			t.setEntrustBs("1");
			t.setEntrustPrice(entrustView.getPrice());
			t.setEntrustProp("0");
			if(marginFlag){
				t.setCreditFlag("1");
			}
			submitEntrust(t);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "\u59d4\u6258\u4e70\u5165";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setBuyLayout();
		super.onWellebexCreate(savedInstanceState);
		this.entrustFunctionId = 302;
	}

	@Override
	protected void requestData() {
		TradeRequests.sendRequestChecked(entrustHandler, null, true);
	}

}
