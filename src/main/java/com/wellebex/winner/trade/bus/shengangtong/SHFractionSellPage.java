/*
 * Sell-order page that marks both its sellable-amount query and its order with odd_flag 1. Setup
 * requests stock info, and the 7761 reply is kept in stockQuote for the later stock-info update. A
 * typed price sends a sellable query, and the 7762 reply sets the sellable amount and the lot
 * size. Confirming builds an order and shows it in a confirm dialog; the result dialog's listener
 * then refreshes the page and its account data.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectAccountQueryPacket;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectEntrustPacket;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectSellableQueryPacket;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectStockInfoPacket;
import com.wellebex.sdk.net.packet.model.trade.stock.SellableAmountPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSHEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class SHFractionSellPage extends TradeStockEntrustSellPage {
	
	/**
	 * Latest stock-info reply, stored only while logged in; it stays null until that reply arrives
	 * and is passed as is to updateStockInfo.
	 */
	private ConnectStockInfoPacket stockQuote;

	public SHFractionSellPage(Context context, TabOwner tabOwner) {
		super(context, tabOwner);
	} 

	@Override
	protected void initPage() {
		super.initPage();

		setEntrustDirection("2");// 设置为卖
		
		fivePriceView.setLimitText("现价", "昨收价");// 五档行情的第二列显示现价
		((TradeSHEntrustView) entrustView).setBuyMode(false);
		((TradeSHEntrustView) entrustView).setListener(this);
		((TradeSHEntrustView) entrustView).setAmountLabel("可卖:");
		((TradeSHEntrustView) entrustView).getQuantityHelper().setStockCode("1-21-58-27");
		ConnectStockInfoPacket request = new ConnectStockInfoPacket();
		request.setQueryType("2");
		TradeRequests.sendRequestNoCheck(request, callback);
	}
	
	@Override
	protected void requestAccountInfo() {
		// Records 7766 in the inherited stockHoldFuncId before sending; unlike the buy and regular
		// sell pages, this query carries no stock account, only exchange type S.
		stockHoldFuncId = 7766;
		ConnectAccountQueryPacket request = new ConnectAccountQueryPacket();
		request.setExchangeType("S");
		TradeRequests.sendRequestChecked(request, callback,
				true);
	}

	protected void applySellableAmount(SellableAmountPacket response) {
		if (response != null) {
			String number = response.getErrorNo();
			// Row 0 is used only when at least one row exists and the error number is empty or
			// "0". An empty result or any error code shows "0", and a null response leaves the
			// view unchanged.
			if (response.getRowCount() > 0 && (StringUtils.isEmpty(number) || "0".equals(number))) {
				response.setIndex(0);
				entrustView.setEnableAmount(response.getEnableAmount());
			} else {
				entrustView.setEnableAmount("0");
			}
		}
	}

	@Override
	public void onPageShown() {
		if (entrustView.hasStock()) {
			((TradeSHEntrustView) entrustView).showStockInfo();
		}
	}

	@Override
	protected void submitPrice(String price) {
		// Nothing happens until a stock is selected. The account, empty-price and
		// non-numeric-price checks each return before any request, so Double.parseDouble below
		// only sees text that passed isNumeric.
		if (stock != null) {
			String accountCode = entrustView.getStockAccount();
			if (accountCode == null || accountCode.length() <= 0) {
				StringUtils.showToast("股东代码不存在!");
				return;
			}
			if (StringUtils.isEmpty(price)) {
				return;
			}
			if (!StringUtils.isNumeric(price))
				return;
			ConnectSellableQueryPacket request = new ConnectSellableQueryPacket();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockAccount(accountCode);
			request.setStockCode(stock.getCode());
			request.setEntrustProp(entrustView.getEntrustProp());
			// Sends odd_flag "1", where the regular sell page sends "0". The price is not sent and
			// is only used for the local stock-info update.
			request.setField("odd_flag", "1");
	        TradeRequests.sendRequestNoCheck(request, callback);
	        ((TradeSHEntrustView) entrustView).updateStockInfo(stockQuote, Double.parseDouble(price));
		}
	}
	
	@Override
	protected void loadArguments() {
		// Only a five-character code triggers the submit: "00700" sends a sellable query with the
		// current price, while "600000" is skipped.
		if (entrustView.getStockCode().length() == 5) {
			submitPrice(entrustView.getPrice());
		}
	}
	
	@Override
	public void setupEntrustView() {
		ConnectEntrustPacket request = new ConnectEntrustPacket();
		// Records 7764 as the entrust function id before the confirm dialog. Entrust side "2" and
		// odd_flag 1 match this page's sell direction.
		entrustFunctionId = 7764;
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		request.setField("odd_flag", "1");
		this.showConfirmDialog(request);
	}
	
	@Override
	protected boolean interceptResponse(Packet packet) {
		boolean flag = false;
		// Only the 7762 sellable reply is consumed (returns true). A 7761 reply is stored while
		// logged in but still returns false, and this override never calls the superclass.
		if (7762 == packet.getFunctionId()) {
			SellableAmountPacket response = new SellableAmountPacket(
					packet.getBody());
			applySellableAmount(response);
			((TradeSHEntrustView) entrustView).setAmountPerHand(response.getString("amount_per_hand"));
			flag = true;
		} else if (7761 == packet.getFunctionId() &&
				AccountUtils.isLoggedIn()) {
			stockQuote = new ConnectStockInfoPacket(packet.getBody());
		}
		return flag;
	}

	@Override
	protected void updateQuoteInfo(QuoteSnapshot snapshot, LimitPriceInfo snapshotRequest) {
		fivePriceView.refreshPrice(snapshot, stock);
	}
	
	@Override
	protected void handleEntrustResult(Packet packet) {
		AuthProductResponse response = new AuthProductResponse(packet.getBody());
		String code = response.getErrorNo();
		String msg;
		// An empty or "0" error number counts as success: the stock is cleared and the entrust
		// number is appended when present. Otherwise the server's error text, or a generic failure
		// text, is shown.
		if (StringUtils.isEmpty(code) || "0".equals(code)) {
			clearStock(true);
			msg = "委托提交成功！";
			String entrustNo = response.getString("entrust_no");
			if (!StringUtils.isEmpty(entrustNo)) {
				msg = "委托提交成功！ 委托号：" + entrustNo;
			}
		} else {
			if (!StringUtils.isEmpty(response.getErrorInfo())) {
				msg = response.getErrorInfo();
			} else {
				msg = "委托失败！";
			}
		}
		StringUtils.showDialog(getContext(), msg, new SHFractionSellConfirmListener(this));
	}

	@Override
	protected void handleRequest(FieldParser request) {
		TradeRequests.sendRequestNoCheck(request, callback);
	}

	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_sh_buy_layout, this);
	}
}
