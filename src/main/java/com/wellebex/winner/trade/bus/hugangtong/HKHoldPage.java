/*
 * Holdings page that keeps only records of one market type and loads account assets for exchange
 * type "G". initPage binds the asset view. requestAccountInfo resets and refreshes that view, then
 * queries assets with the session's first "G" account. onQueryResult prunes each query result
 * before it is used, and refreshHold sends a limited query keyed by the held stock code.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.comm.packet.base.query.QueryResultPacket;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKAssetQueryRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockHoldPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class HKHoldPage extends TradeStockHoldPage {
	private String accountCode;

	private TradeHKZiChanView assetView;
	public HKHoldPage(Context context, TabOwner owner) {
		super(context, owner);
	}

	@Override
	protected void initView() {
		inflate(getContext(), R.layout.hk_hold_page, this);
	}

	@Override
	public void initPage() {
		super.initPage();
		assetView = (TradeHKZiChanView) findViewById(R.id.trade_zichan_view);
	}

	@Override
	public void onQueryResult(QueryResultPacket validator) {
		if (validator != null && validator.getData() != null) {
			int roewCount = validator.getRowCount();
			// Walks from the last row down, so removing row i does not shift rows that have not
			// been checked yet.
			for (int i = roewCount - 1; i >= 0; i--) {
				validator.setIndex(i);
				CodeInfo processor = new CodeInfo(
						validator.getStockCode(),
						(short) validator.getCodeType());
				processor.setExchangeType(validator.getExchangeType());
				// 只保留市场类型为 0x2600 的记录
				if ((processor.getCodeType() & 0xFF00) != 9728) {
					validator.removeRow(i);
				}
			}
		}
	}

	@Override
	protected void onMenuSelected(int position, int rowIndex) {
		super.onMenuSelected(position, rowIndex);
	}

	@Override
	protected void requestAccountInfo() {
		accountCode = AppCore.getInstance()
				.getStockDataManager().getCurrentSession().getAccount("G", 0);
		if (accountCode == null) {
			// A missing account becomes an empty string, so the asset request still gets a value.
			accountCode = "";
		}
		assetView.reset();
		assetView.refresh();
		HKAssetQueryRequest request = new HKAssetQueryRequest();
		request.setExchangeType("G");
		request.setStockAccount(accountCode);
		TradeRequests.sendRequestChecked(request,
				handler, true);
	}

	@Override
	public void refreshHold() {
		TradeRequests.sendLimitedQuery(
				handler, 2, holdData.getField("stock_code"));
	}
}
