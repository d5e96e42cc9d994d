/*
 * Withdraw helper that stores the parsed 7768 list reply in the inherited request field and, for a
 * chosen row, sends a withdraw request carrying that row's entrust number.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.common.business.packet.trade.hk.HKWithdrawRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.model.MenuEntry;

public class HKCancelEntrustPage extends StockWithdrawHelper {

	public HKCancelEntrustPage() {
		// The query page is created from the same code string that the withdraw page in this
		// package passes to createWithdraw.
		queryHelper =TradeFactory.createQueryPage("1-21-39-3");
	}

	@Override
	public MenuEntry getResponseStatus(Packet responseData) {
		if (7768 == responseData.getFunctionId()) {
			request = new FundListResponse(responseData.getPayload());
		}
		return super.getResponseStatus(responseData);
	}

	@Override
	public void sendWithdraw(Context context, int index, Handler callback) {
		HKWithdrawRequest request = new HKWithdrawRequest();
		request.setClientType("G");
		// this.request is the stored list reply, not the local request; setting its index picks
		// the row whose fields are read below.
		this.request.setIndex(index);
		request.setEntrustNo(this.request.getString("entrust_no"));

		int counterType = AppCore.getInstance().getConfigManager().getInt("counter_type");
		// The row's stock_account is added only when counter_type is 7.
		if (counterType == 7) {
			request.putString("stock_account", this.request.getString("stock_account"));
		}
		TradeRequests.sendRequestNoCheck(request, callback);
	}
}
