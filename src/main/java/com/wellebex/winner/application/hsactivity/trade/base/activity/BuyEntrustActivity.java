package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.model.StockInfo;

/**
 * A buy order: a code typed in asks for the stock's quote and the amount the money buys
 * (queryMaxAmount), and submitOrder sends the order.
 */
public abstract class BuyEntrustActivity extends EntrustActivity {

	protected String stockType;
	protected boolean newStockMode;

	@Override
	public void onWellebexCreate(android.os.Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		initListeners();
	}

	/** Sets the order's controls to the screen's state once the views exist. */
	protected void initListeners() {
		refreshTradeView();
	}

	@Override
	protected void onStockChanged(StockInfo stock) {
		super.onStockChanged(stock);
		onCodeInputFinished();
	}

	protected void onCodeInputFinished() {
		String code = entrustView.getStockCode();
		if (code != null && code.length() >= 6) {
			queryMaxAmount(code);
		}
	}

	protected void queryMaxAmount(String stockCode) {
		queryBuyAmount(entrustView.getPrice());
	}

	/** Asks how many the money buys at this price. */
	protected void queryBuyAmount(String price) {
		TradeRequests.queryEntrustAmount(true, entrustHandler, entrustView.getStockCode(), entrustView.getStockAccount(),
				false, entrustView.getExchangeType(), entrustView.getEntrustProp(), price);
	}

	@Override
	protected boolean handleResponse(Packet packet) {
		return onResponseEvent(packet) || super.handleResponse(packet);
	}

	protected boolean onResponseEvent(Packet packet) {
		return false;
	}

	@Override
	protected String getEntrustNo(Packet packet) {
		return parseOrderNo(packet);
	}

	protected String parseOrderNo(Packet packet) {
		return super.getEntrustNo(packet);
	}

	/** The buy screens' submit. */
	@Override
	public void doSubmit() {
		submitOrder();
	}

	protected void submitOrder() {
		super.doSubmit();
	}

	public void resetInput() {
		resetForm();
	}
}
