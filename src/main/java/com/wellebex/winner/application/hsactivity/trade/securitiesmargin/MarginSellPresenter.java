/*
 * Carries state between the screen's calls in stockCode, enableAmount and amount. onCodeChanged
 * forgets the sellable amount of the previous stock, and queryEnableAmount remembers the amount
 * and sends the sellable query. updateEnableAmount stores what that query returned. hasMoreEntrust
 * and submitEntrust both compare an amount against MAX_ENTRUST_AMOUNT, so the screen can tell
 * ahead of time that a submit will become several orders.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.sdk.common.business.packet.margin.MarginEntrustPacket;
import com.wellebex.sdk.net.app.packet.trade.stock.StockSaleQuery;
import com.wellebex.winner.application.hsactivity.trade.base.helper.SellHelper;
import com.wellebex.winner.application.hsactivity.trade.base.presenter.EntrustPresenter;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequests;

import java.math.BigDecimal;

/**
 * The credit account's collateral sell: asks how much of a stock may be sold, and sends the sell
 * (entrust_bs 2, function 302, the screen's entrust function) on the credit account. An amount
 * above one order's ceiling goes as several orders.
 */
class MarginSellPresenter extends EntrustPresenter {

	/** The most one order may carry; more is split into several orders. */
	static final long MAX_ENTRUST_AMOUNT = SellHelper.MAX_ENTRUST_AMOUNT;
	/**
	 * Set on every sell packet that submitEntrust sends.
	 */
	static final int ENTRUST_FUNCTION = 302;

	final MarginStockSellActivity marginActivity;
	private String stockCode;
	private String enableAmount;
	private String amount;

	MarginSellPresenter(MarginStockSellActivity activity, MarginStockSellActivity host) {
		super(activity, host);
		this.marginActivity = activity;
	}

	@Override
	public void onCodeChanged(String code) {
		stockCode = code;
		enableAmount = null;
	}

	@Override
	protected boolean isMargin() {
		return true;
	}

	@Override
	public void queryEnableAmount(Handler handler, TradeNormalEntrustView view, String stockAccount,
			String amount, String exchangeType, String entrustProp, String code) {
		this.amount = amount;
		StockSaleQuery query = new StockSaleQuery();
		query.putParam("exchange_type", exchangeType);
		query.putParam("stock_account", stockAccount);
		// A null or empty code falls back to the code last given to onCodeChanged.
		query.putParam("stock_code", code != null && code.length() > 0 ? code : stockCode);
		query.putParam("entrust_prop", entrustProp);
		TradeRequests.sendTradeRequest(query, handler, false);
	}

	@Override
	public void updateEnableAmount(String enableAmount) {
		this.enableAmount = enableAmount;
		// A null sellable amount also drops the remembered amount, so hasMoreEntrust then relies
		// only on the typed amount, and a null typed amount parses to 0 and gives false.
		if (enableAmount == null) {
			amount = null;
		}
	}

	String getEnableAmount() {
		return enableAmount;
	}

	@Override
	public boolean hasMoreEntrust() {
		String typed = marginActivity.getTypedAmount();
		// The typed text wins over the remembered amount. With a ceiling C, typing C gives false
		// and C + 1 gives true.
		return parse(typed != null ? typed : amount) > MAX_ENTRUST_AMOUNT;
	}

	@Override
	public void submitEntrust(String exchangeType, String stockAccount, String code, String price, String amount) {
		this.amount = amount;
		long left = parse(amount);
		// Because this is a do-while loop it always runs at least once, so an amount that parses
		// to 0 still sends one order carrying entrust_amount "0". With a ceiling C, an amount of
		// 2C + 5 sends three orders of C, C and 5.
		do {
			long part = Math.min(left, MAX_ENTRUST_AMOUNT);
			MarginEntrustPacket packet = new MarginEntrustPacket();
			packet.setFunctionId(ENTRUST_FUNCTION);
			packet.setCreditFlag("1");
			packet.putParam("exchange_type", exchangeType);
			packet.putParam("stock_account", stockAccount);
			packet.putParam("stock_code", code);
			packet.putParam("entrust_price", price);
			packet.putParam("entrust_amount", String.valueOf(part));
			packet.putParam("entrust_bs", "2");
			TradeRequests.sendTradeRequest(packet, host.getEntrustHandler(), false);
			left -= part;
		} while (left > 0);
	}

	/**
	 * Spaces are trimmed first, and longValue drops any fraction, so " 1500.9" gives 1500. A null
	 * amount or text that BigDecimal rejects gives 0.
	 */
	private static long parse(String amount) {
		try {
			return amount == null ? 0 : new BigDecimal(amount.trim()).longValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
