package com.wellebex.winner.trade2;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The stock lookup of a Hong Kong connect trade: the found stock becomes the navigator's current
 * one and the connect it belongs to opens (Shenzhen when preferred, else Shanghai).
 */
class TradeResultTask implements Runnable {

	final TradeMessageHandler handler;
	final Packet packet;

	TradeResultTask(TradeMessageHandler handler, Packet packet) {
		this.handler = handler;
		this.packet = packet;
	}

	@Override
	public void run() {
		FieldParser reply = new FieldParser(packet.getData());
		if (reply.getRowCount() == 0) {
			StringUtils.showMessage("无此证券代码");
			return;
		}
		TradeNavigator navigator = handler.navigator;
		navigator.currentStock = new StockInfo(new StockItem(reply.getString("stock_code"), reply.getInt("code_type")));
		if (navigator.preferHk) {
			navigator.openShenzhenHkTrade();
		} else {
			navigator.openShanghaiHkTrade();
		}
	}
}
