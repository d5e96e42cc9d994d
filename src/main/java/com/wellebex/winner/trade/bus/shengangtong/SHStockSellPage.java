/*
 * Sell-order page for S-exchange stocks; it sends odd_flag 0 on the sellable query and none on the
 * order. Setup shows "--" as the account and requests stock info, which is kept in stockQuote from
 * the 7761 reply. A typed price sends a sellable query whose 7762 reply sets the sellable amount
 * and lot size. Confirming shows the order in a confirm dialog, and the result dialog's listener
 * refreshes stock info and account data.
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
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSHEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class SHStockSellPage extends TradeStockEntrustSellPage {
	
	/**
	 * Latest stock-info reply; it stays null until a 7761 reply arrives while logged in.
	 */
	private ConnectStockInfoPacket stockQuote;

	public SHStockSellPage(Context context, TabOwner tabOwner) {
		super(context, tabOwner);
	} 

	@Override
	protected void initPage() {
		super.initPage();

		setEntrustDirection("2");// 设置为卖
		
		fivePriceView.setLimitText("现价", "昨收价");// 五档行情的第二列显示现价
		
		// "--" is a placeholder; submitPrice's account check treats it as no account.
		entrustView.setStockAccount("--");
		((TradeSHEntrustView) entrustView).setBuyMode(false);
		((TradeSHEntrustView) entrustView).setAmountLabel("可卖:");
		ConnectStockInfoPacket request = new ConnectStockInfoPacket();
		request.setQueryType("2");
		TradeRequests.sendRequestNoCheck(request, callback);
	}
	
	@Override
	protected void requestAccountInfo() {
		stockHoldFuncId = 7766;
		ConnectAccountQueryPacket request = new ConnectAccountQueryPacket();
		request.setExchangeType("S");
		// Uses the first stock account stored for exchange "S" on the current account.
		request.setStockAccount(AppCore.getInstance().getStockDataManager().getCurrentAccount().getStockAccount("S", 0));
		TradeRequests.sendRequestChecked(request, callback,
				true);
	}

	protected void applySellableAmount(SellableAmountPacket response) {
		if (response != null) {
			String number = response.getErrorNo();
			// Row 0 is read only when rows exist and the error number is empty or "0". Otherwise
			// the sellable amount shows "0", and a null response changes nothing.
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
		// The listener is attached on every show that has a stock, before stock info is displayed.
		if (entrustView.hasStock()) {
			((TradeSHEntrustView) entrustView).setListener(this);
			((TradeSHEntrustView) entrustView).showStockInfo();
		}
	}

	@Override
	protected void submitPrice(String price) {
		// Nothing happens without a selected stock. The account check also rejects the "--"
		// placeholder, and each failed check returns before a request, so Double.parseDouble only
		// sees text that passed isNumeric.
		if (stock != null) {
			String accountCode = entrustView.getStockAccount();
			if (accountCode == null || accountCode.length() <= 0 || "--".equals(accountCode)) {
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
			// Sends odd_flag "0", where the fraction sell page sends "1". The price is not sent
			// and only feeds the local stock-info update.
			request.setField("odd_flag", "0");
	        TradeRequests.sendRequestNoCheck(request, callback);
	        ((TradeSHEntrustView) entrustView).updateStockInfo(stockQuote, Double.parseDouble(price));
		}
	}
	
	@Override
	protected void loadArguments() {
		// Only a five-character code submits the current price: "00700" sends a sellable query,
		// while "600000" does nothing.
		if (entrustView.getStockCode().length() == 5) {
			submitPrice(entrustView.getPrice());
		}
	}
	
	@Override
	public void setupEntrustView() {
		ConnectEntrustPacket request = new ConnectEntrustPacket();
		// Records 7764 before the confirm dialog. Entrust side "2" matches the sell direction, and
		// unlike the fraction page no odd_flag is added.
		entrustFunctionId = 7764;
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		this.showConfirmDialog(request);
	}
	
	@Override
	protected boolean interceptResponse(Packet packet) {
		boolean flag = false;
		// Only the 7762 sellable reply returns true. A 7761 reply is stored while logged in but
		// returns false, and the superclass is never consulted.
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
		// Refreshes only the five-price view and does not call the superclass, unlike the buy
		// page.
		fivePriceView.refreshPrice(snapshot, stock);
	}
	
	@Override
	protected void handleEntrustResult(Packet packet) {
		AuthProductResponse response = new AuthProductResponse(packet.getBody());
		String code = response.getErrorNo();
		String msg;
		// An empty or "0" error number is success, clearing the stock and appending the entrust
		// number when present. Otherwise the server's error text or a generic failure text is
		// shown.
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
		StringUtils.showDialog(getContext(), msg, new SHStockSellConfirmListener(this));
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
