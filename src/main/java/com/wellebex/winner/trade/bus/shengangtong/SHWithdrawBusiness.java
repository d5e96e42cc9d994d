/*
 * Withdraw helper for S-exchange orders. The 7768 reply is cached as a fund list in the inherited
 * request field, and sendWithdraw reads the chosen row's entrust number from that cache to build a
 * withdraw packet.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectWithdrawPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.model.MenuEntry;

public class SHWithdrawBusiness extends StockWithdrawHelper {

	public SHWithdrawBusiness() {
		queryHelper = TradeFactory.createQueryPage("1-21-58-3");
	}

	@Override
	public MenuEntry getResponseStatus(Packet packet) {
		if (7768 == packet.getFunctionId()) {
			// The cache is replaced on every 7768 reply; other packets leave it as it was, and all
			// packets go on to the superclass.
			request = new FundListResponse(packet.getBody());
		}
		return super.getResponseStatus(packet);
	}

	@Override
	public void sendWithdraw(Context context, int entrustNo, Handler handler) {
		// This local request shadows the inherited field; this.request below is the cached reply.
		ConnectWithdrawPacket request = new ConnectWithdrawPacket();
		request.setExchangeType("S");
		// Nothing is stored before a 7768 reply, so there is no row to withdraw.
		if (this.request == null) {
			return;
		}
		// The second argument is the row index, as StockWithdrawHelper takes it.
		this.request.setIndex(entrustNo);
		request.setEntrustNo(this.request.getString("entrust_no"));
		// The row's stock account is also sent only when the configured counter_type is 7.
		if (AppCore.getInstance().getConfigManager().getInt("counter_type") == 7) {
			request.setField("stock_account",
					this.request.getString("stock_account"));
		}
		TradeRequests.sendRequestNoCheck(request, handler);
	}
}
