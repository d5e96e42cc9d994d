/*
 * Receives responses for TradeNewStockRationEntrustView. onSuccess branches on the packet's
 * function id, parses body fields with FieldParser and posts a Runnable that writes them into the
 * view. handleErrorResult shows the packet's error text. For function id 107 it also stores the
 * exchange type on the view and starts a price refresh and an account query.
 */
package com.wellebex.winner.trade.views;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.common.biz.model.entrust.EntrustPriceInfo;
import com.wellebex.sdk.common.biz.model.trade.query.StockInfoResult;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

class NewStockRationHandler extends ResultHandler {
	
	/**
	 * The posted tasks reach the view's fields through this reference.
	 */
	final TradeNewStockRationEntrustView view;

	NewStockRationHandler(TradeNewStockRationEntrustView view) {
		this.view = view;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		if (packet.getFunctionId() == 28525) {
			FieldParser parser = new FieldParser(packet.getBody());
			String amount = parser.getString("enable_amount");
			post(new SetEnableAmountTask(this,amount));
		} else if (packet.getFunctionId() == 107) {
			FieldParser parser = new FieldParser(packet.getBody());
			String price = parser.getString("last_price");
			String stockName = parser.getString("stock_name");
			String exchangeType = parser.getString("exchange_type");
			// Set before the account query, because that query's first argument is looked up with
			// view.exchangeType.
			view.exchangeType = exchangeType;
			view.requestPriceRefresh();
			TradeRequests.queryStockAccountInfo(
					view.getFirstItem(view.exchangeType), exchangeType,
					(Handler) view.queryCallback);
			// Posting defers the widget updates until after this callback returns, while the
			// requests above are sent at once.
			post(new UpdateStockInfoTask(this,price,stockName,exchangeType));
		} else if (packet.getFunctionId() == 301
				&& AccountUtils.isStockQueryAccount()) {
			// Both 301 branches share one id; the account kind picks one, and the stock-query
			// branch wins if both hold.
			StockInfoResult result = new StockInfoResult(packet.getBody());
			post(new QueryResultRunnable(this,result));
		} else if (301 == packet.getFunctionId()
				&& AccountUtils.isEntrustPriceAccount()) {
			EntrustPriceInfo result = new EntrustPriceInfo(packet.getBody());
			post(new EntrustPriceRunnable(this,result));
		}
	}

	@Override
	protected void handleErrorResult(Packet packet) {
		// Catching here keeps onFinish reachable even when getErrorMessage returns null and trim
		// throws.
		try {
			if (packet.getErrorMessage().trim().length() != 0) {
				StringUtils.showMessage(view.getContext(), packet.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		onFinish();
	}
}
