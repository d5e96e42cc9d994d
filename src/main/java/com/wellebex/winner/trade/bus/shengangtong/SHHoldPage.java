/*
 * Holdings page for exchange type S. It queries with the current user's first S stock account
 * after resetting the asset view. Each query result is filtered in place, so only rows whose code
 * type has 0x27 in bits 8 to 15 remain.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;

import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.comm.packet.base.query.QueryResultPacket;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectAccountQueryPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockHoldPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class SHHoldPage extends TradeStockHoldPage {
	
	private String holdNo;
	private TradeHKZiChanView zichanView;
	
	public SHHoldPage(Context context, TabOwner owner) {
		super(context, owner);
	}

	@Override
	public void initPage() {
		super.initPage();
		// requestAccountInfo resets and refreshes this view, so initPage must have run first.
		zichanView = (TradeHKZiChanView) findViewById(R.id.trade_zichan_view);
	}
	
	@Override
	public void onQueryResult(QueryResultPacket result) {
		// Rows are walked from last to first, so removing row i never shifts a row not yet
		// visited.
		if(result != null && result.getRows() != null){
			// drop every row whose market bits are not 0x2700
			for(int i = result.getRowCount() - 1; i >= 0; i--){
				result.setIndex(i);
				CodeInfo market = new CodeInfo (result.getStockCode(),
				        (short) result.getCodeType());
				market.setExchangeType(result.getExchangeType());
				// Masking keeps only bits 8 to 15: code type 0x2710 gives 0x2700 and is kept,
				// while 0x1100 is removed.
				if((market.getCodeType() & 0xFF00) != 0x2700){
					result.removeRow(i);
				}
			}
		}
	}
	
	@Override
	protected void requestAccountInfo() {
		holdNo = AppCore.getInstance().getStockDataManager().getCurrentAccount()
				.getStockAccount("S", 0);
		// A missing account becomes an empty string, so the request always carries a non-null
		// account.
		if (holdNo == null) {
			holdNo = "";
		}
		zichanView.reset();
		zichanView.refresh();
		ConnectAccountQueryPacket request = new ConnectAccountQueryPacket();
		request.setExchangeType("S");
		request.setStockAccount(holdNo);
		TradeRequests.sendRequestChecked(request, handler,
				true);
	}
	
	@Override
	protected void initView() {
		inflate(getContext(), R.layout.hk_hold_page, this);
	}
	
	@Override
	protected void onMenuSelected(int key, int extra) {
		super.onMenuSelected(key, extra);
	}
	
	
	@Override
	public void refreshHold() {
		TradeRequests.sendLimitedQuery(handler, 2, holdData.getString("stock_code"));
	}
}
