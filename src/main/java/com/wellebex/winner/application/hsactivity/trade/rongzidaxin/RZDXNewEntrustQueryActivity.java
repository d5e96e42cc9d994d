/*
 * Builds one list from two chained replies. query sends a PositionRequest, and the reply under
 * function id 0x191 is kept as stockListResponse. funcId then switches to 107 and a
 * StockListRequest is sent. The 107 reply becomes filteredResponse, and its rows are kept only
 * when their stock_code also appears in stockListResponse. showList takes its headers from
 * stockListResponse and picks a button row view or an info row view by showButton.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.sdk.core.packet.biz.trade.TablePacket;
import com.wellebex.sdk.core.packet.biz.trade.newstock.StockListRequest;
import com.wellebex.sdk.core.packet.biz.trade.stock.PositionRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RZDXNewEntrustQueryActivity extends TradeAbstractListActivity {
	String queryType;
	/**
	 * The 0x191 reply. It supplies both the stock code set used for filtering and the list
	 * headers.
	 */
	TablePacket stockListResponse;
	/**
	 * The 107 reply after filtering. This is the packet that is shown.
	 */
	TablePacket filteredResponse;

	public RZDXNewEntrustQueryActivity() {
		super();
		this.queryType = "1";
		this.stockListResponse = null;
		this.filteredResponse = null;
	}

	@Override
	protected void onResponse(byte[] data, int functionId) {
		StockListRequest request;
		if(functionId == 0x191) {
			this.stockListResponse = new TablePacket(data);
			this.stockListResponse.setFunctionId(functionId);
			// funcId moves to 107 before the second request is sent, so base code that reads
			// funcId sees the new stage.
			this.funcId = 107;
			request = new StockListRequest();
			TradeRequests.sendRequest(request, this.queryHandler, true);
		}

		// A 0x191 reply reaches this test and returns, so filtering waits for the second reply.
		if(functionId != 107) {
			return;
		}

		this.filteredResponse = new TablePacket(data);
		this.filteredResponse.setFunctionId(functionId);
		// A 107 reply that comes before any 0x191 reply is parsed but not shown, because there is
		// no code set to filter against.
		if(this.stockListResponse != null) {
			if(this.filteredResponse != null) {
				if(StringUtils.isEmpty((CharSequence) String.valueOf(this.filteredResponse.getReturnCode())) || ("0".equals(String.valueOf(this.filteredResponse.getReturnCode())))) {
					int row;
					for(row = 0; true; ++row) {
						if(row >= this.filteredResponse.getRowCount()) {
							break;
						}

						this.filteredResponse.setIndex(row);
						String stockCode = this.filteredResponse.getString("stock_code");
						// rows whose stock code is not in the first response are removed
						int notFound = 1;
						int index = 0;
						while(index < this.stockListResponse.getRowCount()) {
							this.stockListResponse.setIndex(index);
							if(stockCode.equals(this.stockListResponse.getString("stock_code"))) {
								notFound = 0;
							}

							++index;
						}

						if(notFound != 0) {
							// Stepping back after the delete makes the loop's ++row re-read the
							// index that the next row has slid into. Example: codes X, Y, Z with
							// only X and Z known: Y is deleted at index 1, and Z is then read at
							// index 1.
							this.filteredResponse.deleteRow(row);
							--row;
						}
					}

					this.showList(this.filteredResponse);
					if(this.filteredResponse.getRowCount() == 0 && !StringUtils.isEmpty((CharSequence) this.emptyTip)) {
						this.showToast(this.emptyTip);
					}
				}
				else {
					if(!TextUtils.isEmpty(this.filteredResponse.getErrorInfo())) {
						this.showToast(this.filteredResponse.getErrorInfo());
					}
					else {
						this.showToast(this.emptyTip);
					}
				}
			}
		}
	}

	@Override
	protected void showList(TablePacket data) {
		// Headers always come from stockListResponse, not from the data passed in.
		this.setHeaderData(this.stockListResponse);
		if(this.showButton) {
			ItemViewBuilder builder = new ItemViewBuilder(this.getApplicationContext(), SixTradeButtonView.class);
			builder.setData(data, this.getClickListener(), this.getActionTitle());
			this.setListAdapter(builder);
		}
		else {
			ItemViewBuilder infoBuilder = new ItemViewBuilder(this.getApplicationContext(), SixInfoViewBsName.class);
			infoBuilder.setData(data);
			this.setListAdapter(infoBuilder);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// funcId and the layout are set before the base create call. The extras are read after it.
		this.funcId = 0x191;
		this.setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(bundle);
		this.queryType = this.getIntent().getStringExtra("type");
		this.fromActivity = this.getIntent().getStringExtra("fromActivity");
	}

	@Override
	protected boolean query() {
		this.showProgressDialog();
		PositionRequest request = new PositionRequest();
		TradeRequests.sendRequest(request, this.queryHandler, true);
		return true;
	}
}
