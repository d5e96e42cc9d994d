/*
 * Buy page built on the stock buy page; it sends entrust direction "1" requests under function id
 * 7764. initPage asks for trade info, and the 7761 reply is cached in helper. submitPrice asks for
 * the buyable amount at the given price, and the 7763 reply sets the plate info, the amount per
 * hand and the buyable amount. setupEntrustView builds the entrust request for the confirm dialog,
 * and handleEntrustResult shows the outcome. Unlike HKFractionSellPage, replies it does not
 * consume go on to the parent's interceptResponse.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import android.content.Context;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKAssetQueryRequest;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKBuyAmountRequest;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKEntrustRequest;
import com.wellebex.sdk.comm.packet.model.trade.hk.HKTradeInfoPacket;
import com.wellebex.sdk.packet.business.common.trade.entrust.EntrustPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class HKStockBuyPage extends TradeStockEntrustBuyPage {

	private HKTradeInfoPacket helper;

	public HKStockBuyPage(Context context,
			TabOwner owner) {
		super(context, owner);
	}

	@Override
	protected void initPage() {
		super.initPage();
		fivePriceView.setLimitText("现价", "昨收价");
		HKTradeInfoPacket info = new HKTradeInfoPacket();
		info.setInfoType("2");
		TradeRequests.sendRequestNoCheck(info, callback);
	}

	@Override
	public void setupEntrustView() {
		// 条件判断的结果未被使用
		if (AppCore.getInstance().getStorageManager().getBoolean("1-27") && !"Z".equals(stockPlate)
				&& "S".equals(stockPlate)) {
		}
		entrustFunctionId = 7764;

		HKEntrustRequest sub = new HKEntrustRequest();
		sub.setExchangeType(entrustView.getExchangeType());
		sub.setStockCode(entrustView.getStockCode());
		sub.setEntrustAmount(entrustView.getAmount());
		sub.setEntrustPrice(entrustView.getPrice());
		sub.setEntrustBs("1");
		sub.setStockAccount(entrustView.getStockAccount());
		sub.setEntrustProp(entrustView.getEntrustProp());

		showConfirmDialog(sub);
	}

	@Override
	protected void handleEntrustResult(Packet packet) {
		AuthProductResponse product = new AuthProductResponse(
				packet.getBody());
		String message;

		// Failure means a non-empty error number other than "0"; on success the stock is cleared
		// and entrust_no is appended when present.
		if (!StringUtils.isEmpty(product.getErrorNo()) && !"0".equals(product.getErrorNo())) {
			if (!StringUtils.isEmpty(product.getErrorInfo())) {
				message = product.getErrorInfo();
			} else {
				message = "委托失败！";
			}
		} else {
			clearStock(true);
			message = "委托提交成功！";
			String extra_number = product
					.getField("entrust_no");
			if (!StringUtils.isEmpty(extra_number)) {
				message = "委托提交成功！ 委托号：" + extra_number;
			}
		}
		StringUtils.showDialog(getContext(), message,
				new StockBuyClickListener(this));
	}

	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_stock_hk_buy_layout,
				this);
	}

	@Override
	protected boolean interceptResponse(Packet packet) {
		switch (packet.getFunctionId()) {
		case 7763:
			// When the user is not logged in, 7763 breaks out and goes to the parent instead of
			// being consumed.
			if (AccountUtils.isLoggedIn()) {
				EntrustPacket priceInfo = new EntrustPacket(
						packet.getBody());
				loadStockPlateInfo(priceInfo);
				handleBuyPrice(priceInfo);
				return true;
			}
			break;
		case 7761:
			if (AccountUtils.isLoggedIn()) {
				// 7761 is cached here and then still passed to the parent, as are all other ids.
				helper = new HKTradeInfoPacket(packet.getBody());
			}
			break;
		default:
			break;
		}
		return super.interceptResponse(packet);
	}

	@Override
	public void onPageShown() {

		// Until the entrust view is ready, neither the page link nor the entrust type reset is
		// applied.
		if (entrustView.isReady()) {
			((TradeHKEntrustView) entrustView).setEntrustPage(this);
			((TradeHKEntrustView) entrustView).resetEntrustType();
		}
	}

	@Override
	protected void requestAccountInfo() {
		stockHoldFuncId = 7766;

		HKAssetQueryRequest request = new HKAssetQueryRequest();
		request.setExchangeType("G");
		// Uses the stock account currently in the entrust view, while HKHoldPage reads the
		// session's first "G" account.
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestChecked(request,
				callback, true);
	}

	@Override
	protected void handleBuyPrice(EntrustPacket packet) {
		if (packet != null) {
			((TradeHKEntrustView) entrustView)
					.setAmountPerHand(packet.getField("amount_per_hand"));
			// An error reply only shows its error info as a toast, and the buyable amount is left
			// as it was.
			if (!StringUtils.isEmpty(packet.getErrorNo())
					&& !"0".equals(packet.getErrorNo())) {
				if (!StringUtils.isEmpty(packet.getErrorInfo())) {
					StringUtils.showToast(packet.getErrorInfo());
				}
			} else {
				// 去掉小数部分后按每手股数取整
				String buyAmountStr = packet.getEnableAmount().contains(".")
						? packet.getEnableAmount().substring(0, packet.getEnableAmount().indexOf("."))
						: packet.getEnableAmount();
				// With amount "1234.5" and amount_per_hand "100", the amount becomes "1234", then
				// 1234 / 100 * 100 = 1200.
				try {
					entrustView.setEnableAmount("" + Integer.valueOf(buyAmountStr).intValue()
							/ Integer.valueOf(packet.getField("amount_per_hand")).intValue()
							* Integer.valueOf(packet.getField("amount_per_hand")).intValue());
				} catch (Exception e) {
					// A missing or non-numeric amount_per_hand, a non-integer amount or an
					// amount_per_hand of 0 throws and falls back to "0".
					entrustView.setEnableAmount("0");
				}
			}
		}

	}

	@Override
	protected void submitPrice(String price) {

		String hkStockCode = entrustView.getStockCode();
		// Nothing is requested without a stock code; a missing stock account shows a toast
		// instead.
		if (hkStockCode == null || "".equals(hkStockCode)) {
			return;
		}

		String stockCode = entrustView.getStockAccount();
		if (stockCode == null || stockCode.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}

		// Unlike the sell page, the price goes into the buy-amount request as well as the view
		// update.
		if (!StringUtils.isEmpty(price)) {
			if (StringUtils.isNumber(price)) {
				HKBuyAmountRequest h = new HKBuyAmountRequest();

				h.setExchangeType(entrustView.getExchangeType());
				h.setStockAccount(stockCode);
				h.setStockCode(entrustView.getStockCode());
				h.setEntrustPrice(price);
				h.setEntrustProp(entrustView.getEntrustProp());
				TradeRequests.sendRequestNoCheck(h, callback);
				((TradeHKEntrustView) entrustView).updateWithPrice(helper,
						Double.parseDouble(price));
			}
		}
	}

	@Override
	protected void updateQuoteInfo(QuoteSnapshot snapshot, LimitPriceInfo hq) {
		// Runs the parent's quote update first, then refreshes the five-price view.
		super.updateQuoteInfo(snapshot, hq);
		fivePriceView.refreshPrice(snapshot, stock);
	}
}
