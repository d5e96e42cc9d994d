package com.wellebex.winner.application.hsactivity.trade.base.presenter;

import android.app.Activity;
import android.os.Handler;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.helper.SellHelper;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequests;

/**
 * The sell side of an order screen: the amount that can be sold for the form's stock, and the
 * sell order itself (function 302, entrust_bs 2; sub system 112 for a margin account), whose reply
 * goes to the screen's entrust handler.  An amount above one order's limit is told by
 * hasMoreEntrust.
 */
public abstract class EntrustPresenter {

	protected final Activity activity;
	protected final EntrustActivity host;
	private TradeNormalEntrustView view;
	private String stockCode;
	private String amount;

	protected EntrustPresenter(Activity activity, EntrustActivity host) {
		this.activity = activity;
		this.host = host;
	}

	/** Whether the orders go to the margin (credit) system. */
	protected boolean isMargin() {
		return false;
	}

	/** A new code: the amount shown for the old one no longer holds. */
	public void onCodeChanged(String code) {
		this.stockCode = code;
		updateEnableAmount(null);
	}

	/** Shows the amount that can be sold; null clears it. */
	public void updateEnableAmount(String enableAmount) {
		if (view != null) {
			view.setEnableAmount(enableAmount);
		}
	}

	public void queryEnableAmount(Handler handler, TradeNormalEntrustView view, String stockAccount, String amount,
			String exchangeType, String entrustProp, String price) {
		this.view = view;
		this.amount = amount;
		TradeRequests.queryEntrustAmount(false, handler, stockCode != null ? stockCode : view.getStockCode(), stockAccount,
				isMargin(), exchangeType, entrustProp, price);
	}

	public void submitEntrust(String exchangeType, String stockAccount, String stockCode, String price, String amount) {
		this.amount = amount;
		TradePacket order = new TradePacket(isMargin() ? 112 : 103, 302);
		order.putParam("exchange_type", exchangeType);
		order.putParam("stock_account", stockAccount);
		order.putParam("stock_code", stockCode);
		order.putParam("entrust_price", price);
		order.putParam("entrust_amount", amount);
		order.putParam("entrust_bs", "2");
		order.putParam("entrust_prop", "0");
		TradeRequests.sendTradeRequest(order, host.getEntrustHandler(), false);
	}

	/** Whether the amount needs more than one order. */
	public boolean hasMoreEntrust() {
		try {
			return Long.parseLong(amount == null ? "0" : amount.trim()) > SellHelper.MAX_ENTRUST_AMOUNT;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
