/*
 * Sell entrust page built on the generic stock sell page. initPage sets direction "2", labels the
 * fields and sends a quote-info request. interceptResponse caches quote info from 7761 replies and
 * fills the sellable volume and lot size from 7762 replies. submitPrice sends an amount query and
 * passes the cached quote info to the entrust view. setupEntrustView builds the max-volume request
 * for the confirm dialog, and handleEntrustResult reports the outcome in an alert whose button
 * refreshes the page.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.business.packet.quote.QuoteExtra;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.common.business.packet.trade.hk.HKAccountRequest;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKSellAmountRequest;
import com.wellebex.sdk.common.business.packet.trade.hk.HKMaxVolumeRequest;
import com.wellebex.sdk.common.business.packet.trade.hk.HKQuoteInfo;
import com.wellebex.sdk.common.business.packet.trade.stock.MaxVolumeResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class HKStockSellPage extends TradeStockEntrustSellPage {
	/**
	 * Null until a 7761 reply arrives while an account is logged in; it is passed as is to
	 * setEntrust.
	 */
	private HKQuoteInfo quoteInfo;

	public HKStockSellPage(Context context, TabOwner tabOwner) {
		super(context, tabOwner);
	}

	@Override
	protected boolean interceptResponse(Packet response) {
		// Only 7762 replies return true; 7761 and every other function id return false.
		if (7762 == response.getFunctionId()) {
			MaxVolumeResponse ret = new MaxVolumeResponse(response.getPayload());
			checkHoldingVolume(ret);
			((TradeHKEntrustView) entrustView).setAmountPerHand(ret.getString("amount_per_hand"));
			return true;
		}
		if (7761 == response.getFunctionId() && AccountUtils.isLoggedIn()) {
			quoteInfo = new HKQuoteInfo(response.getPayload());
		}
		return false;
	}

	@Override
	protected void handleRequest(FieldParser request) {
		TradeRequests.sendRequestNoCheck(request, callback);
	}

	@Override
	protected void handleEntrustResult(Packet response) {
		AuthProductResponse ret = new AuthProductResponse(response.getPayload());
		String message = "委托提交成功！";
		// A non-empty error number other than "0" is a failure, shown with the server's error text
		// or a generic message. Any other error number clears the stock, and the entrust number is
		// appended to the message when present.
		if (!StringUtils.isEmpty(ret.getErrorNo()) && !"0".equals(ret.getErrorNo())) {
			if (!StringUtils.isEmpty(ret.getErrorInfo())) {
				message = ret.getErrorInfo();
			} else {
				message = "委托失败！";
			}
		} else {
			clearStock(true);
			String entrustNO = ret.getString("entrust_no");
			if (!StringUtils.isEmpty(entrustNO)) {
				message = "委托提交成功！ 委托号：" + entrustNO + "";
			}
		}

		// Success and failure end in the same alert, whose button runs onPageShown and then
		// requestAccountInfo.
		StringUtils.showAlert(this.getContext(), message, new StockSellClickListener(this));
	}

	protected void checkHoldingVolume(MaxVolumeResponse ret) {
		if (ret != null) {
			String rcv = ret.getErrorNo();
			// Volume comes from the first row only when rows exist and the error number is empty
			// or "0"; for example, error "-1" with two rows still shows "0".
			if (ret.getRowCount() > 0 && (StringUtils.isEmpty(rcv) || "0".equals(rcv))) {
				ret.setPosition(0);
				entrustView.setVolume(ret.getAvailableVolume());
			} else {
				entrustView.setVolume("0");
			}
		}
	}

	@Override
	protected void updateQuoteInfo(QuoteSnapshot snapshot, LimitPriceInfo extra) {
		fivePriceView.refreshPrice(snapshot, stock);
	}

	@Override
	protected void submitPrice(String price) {
		if (stock == null) {
			return;
		}
		// Without a shareholder code, only a toast is shown and no request is sent.
		String agu = entrustView.getShareholderCode();
		if (agu == null || agu.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		// isValidPrice also guards the parseDouble call that follows the send.
		if (!StringUtils.isEmpty(price) && StringUtils.isValidPrice(price)) {
			HKSellAmountRequest request = new HKSellAmountRequest();
			request.setAccount(entrustView.getAccountNo());
			request.setShareholderCode(agu);
			request.setMarket(stock.getMarketCode());
			request.setSeat(entrustView.getSeatNo());
			request.putString("odd_flag", "0");
			TradeRequests.sendRequestNoCheck(request, callback);
			((TradeHKEntrustView) entrustView).setEntrust(quoteInfo, Double.parseDouble(price));
		}
	}

	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_hk_buy_layout, this);
	}

	@Override
	protected void loadArguments() {
		// A price submission is triggered here only when the stock code has five characters.
		if (entrustView.getStockCode().length() == 5) {
			submitPrice(entrustView.getPrice());
		}
	}

	@Override
	protected void requestAccountInfo() {
		this.stockHoldFuncId = 7766;
		HKAccountRequest request = new HKAccountRequest();
		request.setClientType("G");
		request.setShareholderCode(entrustView.getShareholderCode());
		TradeRequests.sendRequestChecked(request, callback, true);
	}

	@Override
	public void onPageShown() {
		if (entrustView.isAvailable()) {
			((TradeHKEntrustView) this.entrustView).setEntrustListener(this);
			((TradeHKEntrustView) this.entrustView).refresh();
		}
	}

	@Override
	protected void initPage() {
		super.initPage();
		this.setEntrustDirection("2");
		this.fivePriceView.setLimitText("现价", "昨收价");
		// Volume entry is disabled; the value shown is set by checkHoldingVolume.
		entrustView.setShareholderCode("--");
		((TradeHKEntrustView) this.entrustView).setVolumeEnabled(false);
		((TradeHKEntrustView) this.entrustView).setLabel("可卖:");

		HKQuoteInfo info = new HKQuoteInfo();
		info.setDirection("2");
		TradeRequests.sendRequestNoCheck(info, callback);
	}

	@Override
	public void setupEntrustView() {
		this.entrustFunctionId = 7764;
		HKMaxVolumeRequest request = new HKMaxVolumeRequest();
		request.setAccount(entrustView.getAccountNo());
		request.setStockCode(entrustView.getStockCode());
		request.setMarket(entrustView.getMarket());
		request.setPrice(entrustView.getPrice());
		// Every field comes from the current entrust view, and direction is fixed at "2" as in
		// initPage.
		request.setDirection("2");
		request.setShareholderCode(entrustView.getShareholderCode());
		request.setSeat(entrustView.getSeatNo());
		showConfirmDialog(request);
	}
}
