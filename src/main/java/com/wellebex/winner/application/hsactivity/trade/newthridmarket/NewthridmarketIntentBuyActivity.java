/*
 * Intention buy order screen built on BuyEntrustActivity. Setup sets the layout before the
 * superclass runs, then switches the entrust function to 332 and the view's entrust property to
 * "a". The max-amount query and onSubmit both read market, account and price from entrustView and
 * fix the direction at "1".
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.intention.IntentionEntrustPacket;
import com.wellebex.sdk.comm.packet.biz.trade.query.MaxAmountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class NewthridmarketIntentBuyActivity extends BuyEntrustActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_special_prop_entrust_activity);
		super.onWellebexCreate(savedInstanceState);
		entrustFunctionId = 332;
		((TradeSpecialPropEntrustView) entrustView).setEntrustProp("a");
	}

	@Override
	protected String getEntrustNo(Packet p) {
		// The entrust number is parsed from the reply body as an intention entrust packet.
		return new IntentionEntrustPacket(p.getMessageBody()).getEntrustNo();
	}

	@Override
	protected boolean onEntrustResult(Packet reply) {
		super.onEntrustResult(reply);
		// Returns false after the superclass has handled the reply.
		return (false);
	}

	@Override
	protected void queryMaxAmount(String stockCode) {
		// The argument only gates the query; the code sent comes from the stock field. An empty
		// code or a missing account sends nothing, the latter with a toast.
		if (stockCode == null || stockCode.length() == 0) {
			return;
		}

		String shreholderInfo = entrustView.getStockAccount();
		if (shreholderInfo == null || shreholderInfo.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}

		String bizType = entrustView.getBizType();
		MaxAmountQuery bo = new MaxAmountQuery();
		// 股东代码
		bo.setStockAccount(shreholderInfo);
		// 交易市场代码
		bo.setExchangeType(entrustView.getExchangeType());
		// 证券代码
		bo.setStockCode(stock.getCode());
		// 委托价格
		bo.setEntrustPrice(entrustView.getPrice());
		// 业务类别
		bo.setBizType(bizType);
		// 委托方向
		bo.setEntrustBs("1");
		// 发送报文
		TradeRequests.sendTradeRequest(bo, tradeHandler);
	}
	
	@Override
	protected void requestPositions() {
		TradeRequests.sendPositionRequest(tradeHandler, null, false);
	}

	@Override
	protected void onSubmit() {
		// Builds and sends nothing unless trading is enabled and checkInput passes; the order
		// carries property "a" and buy direction "1".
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
			bo.setEntrustBs("1");
			// 委托属性
			bo.setEntrustProp("a");
			// 股东代码
			bo.setStockAccount(entrustView.getStockAccount());
			submitEntrust(bo);
		}
	}
}
