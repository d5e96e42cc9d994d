package com.wellebex.winner.push;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.sdk.model.StockItem;

import java.util.List;

/**
 * A screen or view that shows quotes pushed for a list of stocks. It gives its stocks through one
 * of the getters and takes the pushes through one of the on... methods; the screens name them in
 * their own words, so each name is here, doing nothing unless the screen implements it.
 */
public interface ListProvider {

	default List<StockItem> getStockList() {
		return null;
	}

	default List<StockItem> getStockItems() {
		return null;
	}

	default List<StockItem> getStocks() {
		return null;
	}

	default List<StockItem> getRequestList() {
		return null;
	}

	default List<StockItem> getItemList() {
		return null;
	}

	default List<StockItem> getValidStocks() {
		return null;
	}

	default List<StockItem> getVisibleItems() {
		return null;
	}

	default List<StockItem> getPendingRequests() {
		return null;
	}

	default List<StockItem> getSubscribeList() {
		return null;
	}

	default List<StockItem> getPushStockList() {
		return null;
	}

	default List<StockItem> getDataList() {
		return null;
	}

	default List<StockItem> getCodeList() {
		return null;
	}

	default void onPushMessage(PushMessage message) {
	}

	default void onPushReceived(PushMessage message) {
	}

	default void onPushData(PushMessage message) {
	}

	default void onNetworkPacket(PushMessage message) {
	}

	default void onDataChanged(PushMessage message) {
	}

	default void onQuoteData(PushMessage message) {
	}

	default void onQuotePush(PushMessage message) {
	}

	default void onDataPush(PushMessage message) {
	}

	default void onRequest(PushMessage message) {
	}

	default void onPush(PushMessage message) {
	}

	default void onQuoteUpdate(PushMessage message) {
	}
}
