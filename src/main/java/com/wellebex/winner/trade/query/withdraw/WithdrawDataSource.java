/*
 * What the withdraw page needs from its data source beyond the query methods: sending a withdrawal
 * for a row index, reading a row's stock code and its display values, and turning a reply into a
 * status entry that the page shows as an alert or a toast.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.trade.model.MenuEntry;
import com.wellebex.winner.trade.query.TradeQueryDataSource;

public abstract interface WithdrawDataSource extends TradeQueryDataSource {

	public abstract TradePacket buildRequest2();
	
	public abstract void sendWithdraw(Context context, int index, Handler handler);
	
	public abstract String getStockCode(int index);
	
	public abstract String [] getRowValues(int index);
	
	public abstract MenuEntry getResponseStatus(Packet packet);
}
