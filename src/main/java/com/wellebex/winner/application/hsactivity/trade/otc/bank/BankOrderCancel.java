/*
 * Cancels bank product orders through the stock withdraw flow. Each 10352 reply is wrapped as a
 * WithdrawResponse in the inherited request field. A cancel then reads the chosen row from that
 * response and sends a fund payment request.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.protocol.message.body.model.trade.withdraw.WithdrawResponse;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.model.MenuEntry;

public class BankOrderCancel extends StockWithdrawHelper {

	public BankOrderCancel() {
		queryHelper = TradeFactory.createQueryPage("1-21-21-3-9");
	}

	@Override
	public MenuEntry getResponseStatus(Packet packet) {
		// Only 10352 replies replace request, so row fields always come from the most recent order
		// list; every packet still reaches the parent handling.
		if (10352 == packet.getFunctionId()) {
			request = new WithdrawResponse(packet.getMessageBody());
		}
		return super.getResponseStatus(packet);
	}

	@Override
	public void sendWithdraw(Context context, final int index,
			Handler handler) {
		// Sets the row index before the reads, so the three getString calls target the row picked
		// in the dialog.
		request.setIndex(index);
		TradeRequests.sendFundPaymentRequest(
				request.getString("prod_code"), request.getString("prodta_no"),
				request.getString("allot_no"), handler);
	}

}
