/*
 * Intention sell order screen built on SellEntrustActivity. Setup sets direction "2", entrust
 * function 332 and entrust property "a" on the view, and onSubmit builds the order from
 * entrustView with the same property and direction.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.intention.IntentionEntrustPacket;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class NewthridmarketIntentSellActivity extends SellEntrustActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_special_prop_entrust_activity);
		super.onWellebexCreate(savedInstanceState);
		setEntrustBs("2");
		entrustFunctionId = 332;
		((TradeSpecialPropEntrustView) entrustView).setEntrustProp("a");
	}

	@Override
	protected void requestPositions() {
		TradeRequests.sendPositionRequest(tradeHandler, null, false);
	}

	@Override
	protected String getEntrustNo(Packet p) {
		return new IntentionEntrustPacket(p.getMessageBody()).getEntrustNo();
	}

	@Override
	protected boolean onEntrustResult(Packet reply) {
		super.onEntrustResult(reply);
		// Returns false after the superclass has handled the reply.
		return (false);
	}


	/**
	 * Left empty, so no enable-amount query is sent from this override.
	 */
	@Override
	protected void queryEnableAmount(String iFlag) {
	}

	@Override
	protected void onSubmit() {
		// Builds and sends nothing unless trading is enabled and checkInput passes.
		if (tradeEnabled && checkInput()) {
			IntentionEntrustPacket bo = new IntentionEntrustPacket();
			// 交易市场代码
			bo.setExchangeType(entrustView.getExchangeType());
			// 证券代码 
			bo.setStockCode(entrustView.getStockCode());
			// 委托数量
			bo.setEntrustAmount(entrustView.getAmount());
			// 委托价格
			bo.setEntrustPrice(entrustView.getPrice());
			// 买卖方向
			bo.setEntrustBs("2");
			// 委托属性
			bo.setEntrustProp("a");
			// 股东代码
			bo.setStockAccount(entrustView.getStockAccount());
			submitEntrust(bo);
		}
	}

	@Override
	protected void onStockChanged(StockInfo itemStockInfo) {
		super.onStockChanged(itemStockInfo);
		// After the superclass handles the new stock, queryMaxAmount is called with a null code.
		queryMaxAmount((String)null);
	}
}
