/*
 * Sell page built on the stock sell page; its entrust and sell-amount requests carry odd_flag "1".
 * initPage asks for trade info, and the 7761 reply is cached in helper. submitPrice asks for the
 * sellable amount, and the 7762 reply sets the amount and the lot size. setupEntrustView builds
 * the 7764 entrust request and shows the confirm dialog, and handleEntrustResult turns the reply
 * into a message dialog. Replies arrive at interceptResponse through the shared callback.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import android.content.Context;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKAssetQueryRequest;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKEntrustRequest;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKSellAmountRequest;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKTradeInfoPacket;
import com.wellebex.sdk.comm.packet.model.trade.stock.HKSellAmountResponse;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class HKFractionSellPage extends TradeStockEntrustSellPage {

	private HKTradeInfoPacket helper;

	public HKFractionSellPage(Context context, TabOwner owner) {
		super(context, owner);
	}

	@Override
	protected void initPage() {
		super.initPage();
		// Matches the entrust_bs of "2" that setupEntrustView sends.
		setEntrustDirection("2");
		fivePriceView.setLimitText("现价", "昨收价");
		((TradeHKEntrustView) entrustView).setPriceTypeEnabled(false);
		((TradeHKEntrustView) entrustView).setEntrustPage(this);
		((TradeHKEntrustView) entrustView).setAmountLabel("可卖:");
		((TradeHKEntrustView) entrustView).getQuantityHelper().setStockCode("1-21-39-21");

		// The reply to this request is parsed back into an HKTradeInfoPacket under id 7761 in
		// interceptResponse.
		HKTradeInfoPacket info = new HKTradeInfoPacket();
		info.setInfoType("2");
		TradeRequests.sendRequestNoCheck(info, callback);
	}

	@Override
	public void setupEntrustView() {
		entrustFunctionId = 7764;

		HKEntrustRequest sub = new HKEntrustRequest();
		sub.setExchangeType(entrustView.getExchangeType());
		sub.setStockCode(entrustView.getStockCode());
		sub.setEntrustAmount(entrustView.getAmount());
		sub.setEntrustPrice(entrustView.getPrice());
		sub.setEntrustBs("2");
		sub.setStockAccount(entrustView.getStockAccount());
		sub.setEntrustProp(entrustView.getEntrustProp());
		// Direction "2" matches the direction set in initPage, and odd_flag "1" matches the
		// sell-amount request built in submitPrice.
		sub.setField("odd_flag", "1");

		showConfirmDialog(sub);
	}

	@Override
	protected void handleEntrustResult(Packet packet) {
		AuthProductResponse product = new AuthProductResponse(
				packet.getBody());
		String message;

		// Failure is a non-empty error number other than "0"; an empty error number counts as
		// success.
		if (!StringUtils.isEmpty(product.getErrorNo()) && !"0".equals(product.getErrorNo())) {
			if (!StringUtils.isEmpty(product.getErrorInfo())) {
				message = product.getErrorInfo();
			} else {
				message = "委托失败！";
			}
		} else {
			clearStock(true);
			message = "委托提交成功！";
			// If entrust_no is "10086", the message becomes "委托提交成功！ 委托号：10086"; with no
			// entrust_no the plain success text is kept.
			String wth = product
					.getField("entrust_no");
			if (!StringUtils.isEmpty(wth)) {
				message = "委托提交成功！ 委托号：" + wth;
			}
		}
		StringUtils.showDialog(getContext(), message,
				new FractionSellClickListener(this));
	}

	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_hk_buy_layout,
				this);
	}

	@Override
	protected void handleRequest(FieldParser request) {
		TradeRequests.sendRequestNoCheck(request, callback);
	}

	@Override
	protected boolean interceptResponse(Packet packet) {
		switch (packet.getFunctionId()) {
		// Only 7762 is consumed here (returns true); it sets the sellable amount and the amount
		// per hand.
		case 7762:

			HKSellAmountResponse priceInfo = new HKSellAmountResponse(
					packet.getBody());
			applyDefaultAmount(priceInfo);
			((TradeHKEntrustView) entrustView).setAmountPerHand(priceInfo
					.getField("amount_per_hand"));
			return true;
		case 7761:
			// Without a break this case falls into default, so 7761 returns false after helper is
			// cached.
			if (AccountUtils.isLoggedIn()) {
				helper = new HKTradeInfoPacket(packet.getBody());
			}
		default:
			break;
		}
		return false;
	}

	@Override
	public void onPageShown() {
		if (entrustView.isReady()) {
			((TradeHKEntrustView) entrustView).resetEntrustType();
		}
	}

	@Override
	protected void loadArguments() {
		// A price is submitted at load only when the stock code is exactly five characters long,
		// such as "00700".
		String hkStockCode = entrustView.getStockCode();
		if (hkStockCode.length() == 5) {
			submitPrice(entrustView.getPrice());
		}
	}

	@Override
	protected void requestAccountInfo() {
		stockHoldFuncId = 7766;

		TradeRequests.sendRequestChecked(new HKAssetQueryRequest(),
				callback, true);
	}

	@Override
	protected void submitPrice(String price) {

		// Nothing is sent unless a stock is selected, a stock account exists and the price is a
		// non-empty number; the price goes only to the view update, not into the request.
		if (stock != null) {

			String stockCode = entrustView.getStockAccount();
			if (stockCode == null || stockCode.length() <= 0) {
				StringUtils.showToast("股东代码不存在!");
				return;
			}

			if (!StringUtils.isEmpty(price)) {
				if (StringUtils.isNumber(price)) {
					HKSellAmountRequest h = new HKSellAmountRequest();

					h.setExchangeType(entrustView.getExchangeType());
					h.setStockAccount(stockCode);
					h.setStockCode(stock.getStockCode());
					h.setEntrustProp(entrustView.getEntrustProp());
					h.setField("odd_flag", "1");

					TradeRequests.sendRequestNoCheck(h, callback);
					((TradeHKEntrustView) entrustView).updateWithPrice(helper,
							Double.parseDouble(price));
				}
			}
		}
	}

	@Override
	protected void updateQuoteInfo(QuoteSnapshot snapshot, LimitPriceInfo hq) {
		// The parent's quote update is not called here; only the five-price view is refreshed.
		fivePriceView.refreshPrice(snapshot, stock);
	}

	protected void applyDefaultAmount(HKSellAmountResponse packet) {
		// A null packet changes nothing. With error number "0" and 2 rows, row 0's enable amount
		// is shown; with error "-1" or no rows, the amount shows "0".
		if (packet != null) {
			String amount = packet.getErrorNo();
			if (packet.getRowCount() > 0 && (StringUtils.isEmpty(amount) || "0".equals(amount))) {
				packet.setIndex(0);
				entrustView.setEnableAmount(packet.getEnableAmount());
			} else {
				entrustView.setEnableAmount("0");
			}
		}
	}
}
