package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.sdk.common.net.event.NetworkEvent;

/**
 * A sell order: entrust_bs "2"; the screen lists the holdings (queryPosition) and a chosen code
 * asks for the amount that can be sold (queryEnableAmount).
 */
public abstract class SellEntrustActivity extends EntrustActivity {

	protected String entrustBs = "2";

	@Override
	public void onWellebexCreate(android.os.Bundle savedInstanceState) {
		sellMode = true;
		super.onWellebexCreate(savedInstanceState);
	}

	public void setEntrustBs(String entrustBs) {
		this.entrustBs = entrustBs;
	}

	public void setEntrustDirection(String direction) {
		setEntrustBs(direction);
	}

	public void setTradeDirection(String direction) {
		setEntrustBs(direction);
	}

	@Override
	protected void queryHoldings() {
		queryPosition();
	}

	protected void queryPosition() {
		super.queryHoldings();
	}

	public boolean isCodeValid() {
		return entrustView != null && entrustView.getStockCode() != null && entrustView.getStockCode().length() >= 6;
	}

	public boolean isStockReady() {
		return isCodeValid() && entrustView.getStockAccount() != null;
	}

	/** A new code: clears the old amount and asks for the one that can be sold. */
	protected void onCodeChanged() {
		if (isCodeValid()) {
			queryMaxAmount(entrustView.getStockCode());
		} else {
			onInputCleared();
		}
	}

	@Override
	protected void onStockChanged(com.wellebex.winner.model.StockInfo stock) {
		super.onStockChanged(stock);
		onCodeChanged();
	}

	protected void onPriceChanged() {
		if (isStockReady()) {
			queryAmount(entrustView.getStockCode());
		}
	}

	protected void onInputCleared() {
		resetEntrust(false);
	}

	protected void resetEntrust(boolean keepCode) {
		if (!keepCode) {
			clearInput();
		}
	}

	public void queryMaxAmount(String stockCode) {
		queryEnableAmount(stockCode);
	}

	protected void queryEnableAmount(String code) {
		queryAmount(code);
	}

	protected void queryAmount(String code) {
		querySellAmount(code);
	}

	/** Asks how many of the stock can be sold at the form's price. */
	protected void querySellAmount(String code) {
		TradeRequests.queryEntrustAmount(false, entrustHandler, code, entrustView.getStockAccount(), false,
				entrustView.getExchangeType(), entrustView.getEntrustProp(), entrustView.getPrice());
	}

	@Override
	protected boolean onEntrustResult(Packet packet) {
		onEntrustResponse(packet);
		return true;
	}

	protected void onEntrustResponse(Packet packet) {
		super.onEntrustResult(packet);
	}

	/** A reply that is a network event goes through parseEntrustNo. */
	@Override
	protected String getEntrustNo(Packet packet) {
		return packet instanceof NetworkEvent ? parseEntrustNo((NetworkEvent) packet) : super.getEntrustNo(packet);
	}

	protected String parseEntrustNo(NetworkEvent event) {
		return new com.wellebex.sdk.comm.packet.base.FieldParser(event.getData()).getString("entrust_no");
	}
}
