/*
 * Sell-order screen for connect stocks, built on the shared sell entrust activity. On create it
 * reuses the HK buy layout in sell mode and sends a quote query of type "2". A 7761 reply is
 * stored and is later combined with the typed price to refresh the entrust view, while a 7762
 * reply sets the stock info and lot size. A price change on a five-character code sends an amount
 * query. submitEntrust sends a 7764 sell order, whose reply is shown in an alert, and holdings are
 * queried with 7766 for the screen's exchangeType.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Bundle;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.protocol.core.packet.business.quote.QuoteInfo;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.protocol.core.packet.business.trade.hk.HKAmountQuery;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKEntrustRequest;
import com.wellebex.protocol.core.packet.business.trade.hk.HKHoldingQuery;
import com.wellebex.protocol.core.packet.business.trade.hk.HKQuoteQuery;
import com.wellebex.protocol.core.packet.business.trade.stock.StockInfoResponse;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class SHStockSellActivity extends SellEntrustActivity {
	/**
	 * Last 7761 reply, stored only while HK trading is enabled. It stays null until such a reply
	 * arrives and is passed as it is to updateQuote in queryAmount.
	 */
	private HKQuoteQuery quoteResponse;
	/** "0" a board-lot sell; the odd-lot sell screen sends "1". */
	protected String oddFlag = "0";
	/** "S" the Shenzhen connect's holdings; the Shanghai connect's screens set "G". */
	protected String exchangeType = "S";

	@Override
	protected void onInputCleared() {
		if (isStockReady()) {
			((TradeHKEntrustView)entrustView).resetHKInfo();
		}
	}

	@Override
	public void submitEntrust() {
		entrustFunctionId = 7764;
		HKEntrustRequest request = new HKEntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		// "2" marks the order as a sell, the same value passed to setEntrustBs in onWellebexCreate.
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		// The progress dialog opened here is closed by onEntrustResponse.
		showProgressDialog();
		TradeRequests.sendRequestChecked(request, entrustHandler, true);
	}

	@Override
	protected void onPriceChanged()
	{
		// Only a stock code of exactly five characters starts the amount query, so partly typed
		// codes send nothing.
		if (entrustView.getStockCode().length() == 5)
			queryAmount(entrustView.getPrice());
	}

	@Override
	protected void onQuoteReceived(QuoteSnapshot snapshot)
	{
		// Fills the two price slots whose labels are set in onWellebexCreate.
		this.quoteView.refreshPrice(snapshot, this.stock);
	}

	@Override
	protected boolean handleResponse(Packet request) {
		// Returning true means the packet was fully handled here. A 7761 reply is stored, only
		// when HK trading is enabled, and then goes on to the base handling like any other reply.
		boolean flag = true;
		if (7762 == request.getFunctionId()) 
		{
			// A 7762 reply is consumed here without going to the base handling. It refreshes the
			// stock info and sets the entrust view's lot size from amount_per_hand.
			StockInfoResponse quoteStockUnit = new StockInfoResponse(request.getData());
			updateStockInfo(quoteStockUnit);
			((TradeHKEntrustView)entrustView).setAmountPerHand(quoteStockUnit.getField("amount_per_hand"));
		} 
		else 
		{
			if ((7761 == request.getFunctionId()) && AccountUtils.isHKTradeEnabled())
				this.quoteResponse = new HKQuoteQuery(request.getData());
			flag = super.handleResponse(request);
		}
		
		return flag;
	}

	@Override
	protected void queryAmount(String price)
	{
		// With no stock chosen nothing happens. An empty account shows a toast, and an empty or
		// non-numeric price is skipped without any message.
		if (this.stock != null){
			String code = this.entrustView.getStockAccount();
			if ((code == null) || (code.length() <= 0))
				showToast("股东代码不存在!");
			else if (!StringUtils.isEmpty(price)){
				if(StringUtils.isNumber(price)){
					HKAmountQuery query = new HKAmountQuery();
					query.setExchangeType(entrustView.getExchangeType());
					query.setStockAccount(code);
					query.setStockCode(this.stock.getCode());
					query.setEntrustProp(this.entrustView.getEntrustProp());
					query.setField("odd_flag", oddFlag);
					TradeRequests.sendRequestNoCheck(query, this.handler);
                    ((TradeHKEntrustView)entrustView).updateQuote(this.quoteResponse, Double.parseDouble(price));
				}
			}
		}
	}

	@Override
	protected void onEntrustResponse(Packet packet)
	{
		String errMsg = "";
		dismissProgressDialog();
		AuthProductResponse response = new AuthProductResponse(packet.getData());
		// A missing or "0" error number counts as success: the form is reset, and the entrust
		// number is added to the message when one is returned. On failure the server's error text
		// is shown, or a generic failure text when that text is empty.
		if ((StringUtils.isEmpty(response.getErrorNo())) || ("0".equals(response.getErrorNo()))){
			resetForm();
			errMsg = "委托提交成功！";
			String entrustNo = response.getField("entrust_no");
			if (!StringUtils.isEmpty(entrustNo))
				errMsg = "委托提交成功！ 委托号：" + entrustNo;
		}else if(!StringUtils.isEmpty(response.getErrorInfo())){
			errMsg = response.getErrorInfo();
		}else{
			errMsg = "委托失败！";
		}
		StringUtils.showAlert(this, errMsg, new EntrustResultListener(this));
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The HK buy layout is reused for selling, and setBuyMode(false) below switches the
		// entrust view to sell mode.
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		setEntrustBs("2");
		this.quoteView.setLimitText("现价", "昨收价");
		((TradeHKEntrustView)entrustView).setBuyMode(false);
		// Sent once per create through this.handler, the same handler used by the amount and
		// holdings queries.
		HKQuoteQuery query = new HKQuoteQuery();
		query.setQueryType("2");
		TradeRequests.sendRequestNoCheck(query, this.handler);
	}

	@Override
	protected void queryHoldings(){
		// queryFunctionId is set before the holdings query for the screen's exchange is sent.
		this.queryFunctionId = 7766;
		HKHoldingQuery query = new HKHoldingQuery();
		query.setExchangeType(exchangeType);
		TradeRequests.sendRequestChecked(query, this.handler, true);
	}
}
