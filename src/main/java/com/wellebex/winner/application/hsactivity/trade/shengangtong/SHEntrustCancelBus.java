/*
 * Withdraw helper for connect declaration orders, whose query page the factory builds for menu id
 * "1-21-58-32". Each 9976 reply is kept as the row source. sendWithdraw then reads the chosen row
 * from that source to build a declaration withdraw request, so at least one 9976 reply must arrive
 * before a withdraw is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.protocol.core.packet.business.trade.hk.HKDeclarationWithdrawRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;
import com.wellebex.winner.trade.model.MenuEntry;

public class SHEntrustCancelBus extends StockWithdrawHelper
{
  public SHEntrustCancelBus()
  {
    this.queryHelper = TradeFactory.createQueryPage("1-21-58-32");
  }

  @Override
  public MenuEntry getResponseStatus(Packet packet) {
	// 9976 is the function id that SHEntrustQueryBus builds its request with, so each new list
	// reply replaces the stored rows before the base class reads the status.
	if (9976 == packet.getFunctionId()) 
		this.request = new FundListResponse(packet.getData());
	
    return super.getResponseStatus(packet);
  }

  @Override
  public void sendWithdraw(Context context, int index, Handler handler)
  {
	HKDeclarationWithdrawRequest withdrawRequest = new HKDeclarationWithdrawRequest();
    // Moves the stored list to the tapped row so that every getField call below reads that row's
    // values.
    this.request.setIndex(index);
    withdrawRequest.setEntrustNo(this.request.getField("entrust_no"));
    withdrawRequest.setField("entrust_type", "2");
    // Exchange type depends on the configured app_type, and any value other than "xsdzq", null
    // included, gives "2".
    if ("xsdzq".equals(AppCore.getInstance().getConfigManager()
      .getString("app_type")))
      withdrawRequest.setField("exchange_type", "S");
    else
      withdrawRequest.setField("exchange_type", "2");
    // Counter types 3 and 7 identify the order by its stock code, business type,
    // corporate-behavior code, account and amount. Every other counter type sends the entrust
    // number as a plain field.
    if ((AppCore.getInstance().getConfigManager()
      .getInt("counter_type") == 3) || (AppCore.getInstance().getConfigManager()
      .getInt("counter_type") == 7)) {
      withdrawRequest.setField("stock_code", this.request.getField("stock_code"));
      withdrawRequest.setField("hksz_business_type", this.request
        .getField("hksz_business_type"));
      withdrawRequest.setField("hkdc_corpbehavior_code", this.request
        .getField("hkdc_corpbehavior_code"));
      withdrawRequest.setField("stock_account", this.request.getField("stock_account"));
      withdrawRequest.setField("entrust_amount", this.request
        .getField("entrust_amount"));
    } else {
      withdrawRequest.setField("entrust_no", this.request.getField("entrust_no"));
    }
    TradeRequests.sendRequestNoCheck(withdrawRequest, handler);
  }
}
