/*
 * Buy-order page for S-exchange stocks. Setup requests stock info, and the 7761 reply is stored in
 * stockQuote. A typed price sends a buyable query; its 7763 reply sets the lot size and a buyable
 * amount rounded down to whole lots. Confirming builds an order with entrust side "1" and shows it
 * in a confirm dialog, and the result dialog's listener then refreshes stock info and account
 * data.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import android.content.Context;

import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectAccountQueryPacket;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectBuyableQueryPacket;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectEntrustPacket;
import com.wellebex.sdk.net.packet.model.trade.connect.ConnectStockInfoPacket;
import com.wellebex.sdk.packet.business.common.trade.entrust.EntrustPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSHEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class SHStockBuyPage extends TradeStockEntrustBuyPage {
	/**
	 * Latest stock-info reply; it stays null until a 7761 reply arrives while logged in.
	 */
	private ConnectStockInfoPacket stockQuote;
	
	public SHStockBuyPage(Context context, TabOwner tabOwner) {
		super(context, tabOwner);
	}

	@Override
	protected void initPage() {
		super.initPage();
		fivePriceView.setLimitText("现价", "昨收价");

		ConnectStockInfoPacket request = new ConnectStockInfoPacket();
		request.setQueryType("2");
		TradeRequests.sendRequestNoCheck(request, callback);
	}

	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_sh_buy_layout, this);
	}

	@Override
	protected void requestAccountInfo() {
		stockHoldFuncId = 7766;
		ConnectAccountQueryPacket request = new ConnectAccountQueryPacket();
		request.setExchangeType("S");
		// Uses the first stock account stored for exchange "S" on the current account.
		request.setStockAccount(AppCore.getInstance().getStockDataManager().getCurrentAccount().getStockAccount("S", 0));
		TradeRequests.sendRequestChecked(request, callback, true);
	}

	@Override
	public void onPageShown() {
		// The listener is attached on every show that has a stock, and stock info is displayed
		// right after.
		if (entrustView.hasStock()) {
			((TradeSHEntrustView) entrustView).setListener(this);
			((TradeSHEntrustView) entrustView).showStockInfo();
		}
	}

	@Override
	public void setupEntrustView() {
		entrustFunctionId = 7764;
		ConnectEntrustPacket request = new ConnectEntrustPacket();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("1");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		this.showConfirmDialog(request);
	}

	@Override
	protected void submitPrice(String price) {
		// Unlike the sell pages, this checks the entered code rather than a selected stock object.
		// It also sends the price with the buyable query.
		String stockNo = entrustView.getStockCode();
		if (stockNo == null || "".equals(stockNo))
			return;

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
		ConnectBuyableQueryPacket request = new ConnectBuyableQueryPacket();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockAccount(accountCode);
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustPrice(price);
		request.setEntrustProp(entrustView.getEntrustProp());
		TradeRequests.sendRequestNoCheck(request, callback);
    	((TradeSHEntrustView) entrustView).updateStockInfo(stockQuote, Double.parseDouble(price));
	}

	@Override
	protected void updateQuoteInfo(QuoteSnapshot snapshot, LimitPriceInfo request) {
		// Runs the superclass handling first, then refreshes the five-price view with the same
		// snapshot.
		super.updateQuoteInfo(snapshot, request);
		fivePriceView.refreshPrice(snapshot, stock);
	}

	@Override
	protected void handleEntrustResult(Packet packet) {
		AuthProductResponse response = new AuthProductResponse(
				packet.getBody());
		String code = response.getErrorNo();
		String msg;
		// An empty or "0" error number is success: the stock is cleared and the entrust number is
		// appended when present. Otherwise the server's error text or a generic failure text is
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
		StringUtils.showDialog(getContext(), msg, new SHStockBuyConfirmListener(this));
	}

	@Override
	protected boolean interceptResponse(Packet packet) {
		boolean flag = false;
		// A 7763 reply is consumed here only while logged in. Every other packet is passed to the
		// superclass, whose result is returned; a 7761 reply is stored in stockQuote first.
		if (7763 == packet.getFunctionId() &&
				AccountUtils.isLoggedIn()) {
			EntrustPacket response = new EntrustPacket(packet.getBody());
			loadStockPlateInfo(response);
			handleBuyPrice(response);
			flag = true;
		} else {
			if (7761 == packet.getFunctionId() &&
					AccountUtils.isLoggedIn()) {
				stockQuote = new ConnectStockInfoPacket(packet.getBody());
			}
			flag = super.interceptResponse(packet);
		}
		return flag;
	}
	
	@Override
	protected void handleBuyPrice(EntrustPacket response) {
		// A null response is skipped entirely. The lot size is set before the error check, so it
		// updates even when the reply reports an error.
		if (response != null) {
			((TradeSHEntrustView) entrustView).setAmountPerHand(response.getString("amount_per_hand"));
			String number = response.getErrorNo();
			if (StringUtils.isEmpty(number) || "0".equals(number)) {
				String funds = response.getEnableAmount();
				// Drops any fractional part, so "1234.56" becomes "1234" and Integer.valueOf can
				// parse it.
				if (funds.contains(".")) {
					funds = funds.substring(0, funds.indexOf("."));
				}
				// Integer division rounds down to whole lots: 1234 / 100 * 100 = 1200. A lot size
				// of "0" or any unparsable number throws, and the catch then shows "0".
				try {
					// 计算可买数量，要保证买入数量为的手倍数
					entrustView.setEnableAmount("" + Integer.valueOf(funds) / Integer.valueOf(response.getString("amount_per_hand")) * Integer.valueOf(response.getString("amount_per_hand")));
				} catch (Exception e) {
					entrustView.setEnableAmount("0");
				}
			} else {
				// On an error code the buyable amount keeps its old value, and a toast appears
				// only when error text is present.
				if (!StringUtils.isEmpty(response.getErrorInfo())) {
					StringUtils.showToast(response.getErrorInfo());
				}
			}
		}
		
	}	
}
