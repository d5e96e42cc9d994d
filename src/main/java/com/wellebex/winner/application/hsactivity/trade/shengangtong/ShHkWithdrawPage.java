package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.Context;
import android.os.Handler;

import com.wellebex.protocol.core.packet.business.trade.hk.HKDeclarationWithdrawRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.model.MenuEntry;

/**
 * Cancel of vote declarations (entry 1-21-58-31): the list comes from ShHkQueryPage (9981),
 * whose replies are kept; the cancel sends the chosen row's entrust number, as the company action
 * cancel does, and its reply (9976), the declarations left, is the list shown and kept.
 */
public class ShHkWithdrawPage extends StockWithdrawHelper {

	public ShHkWithdrawPage() {
		queryHelper = TradeFactory.createQueryPage("1-21-58-31");
	}

	@Override
	public MenuEntry getResponseStatus(Packet packet) {
		if (9981 == packet.getFunctionId() || 9976 == packet.getFunctionId()) {
			request = new FundListResponse(packet.getData());
		}
		return super.getResponseStatus(packet);
	}

	@Override
	public void sendWithdraw(Context context, int index, Handler handler) {
		request.setIndex(index);
		HKDeclarationWithdrawRequest withdrawRequest = new HKDeclarationWithdrawRequest();
		withdrawRequest.setEntrustNo(request.getField("entrust_no"));
		withdrawRequest.setField("entrust_type", "2");
		withdrawRequest.setField("exchange_type", "S");
		withdrawRequest.setField("stock_code", request.getField("stock_code"));
		withdrawRequest.setField("stock_account", request.getField("stock_account"));
		TradeRequests.sendRequestNoCheck(withdrawRequest, handler);
	}
}
