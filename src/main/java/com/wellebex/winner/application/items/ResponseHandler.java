/*
 * Runs on the main thread, so results from the search thread reach the list views safely. A reply
 * clears searchTask and searchPending, then builds searchItems and resultItems in step, so that
 * position i in both is the same stock.
 */
package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SimpleAdapter;

import com.wellebex.common.model.StockDetailItem;
import com.wellebex.sdk.comm.api.packet.search.StockSearchResult;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

/**
 * Replies for the search keyboard. Message 1 asks again for the history once no search is in
 * flight; a search reply becomes the result list (code and name rows), or the "no data" view when
 * nothing matched.
 */
class ResponseHandler extends Handler {
	final MySoftKeyBoard keyboard;

	ResponseHandler(MySoftKeyBoard keyboard) {
		super(Looper.getMainLooper());
		this.keyboard = keyboard;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (keyboard.searchTask == null) {
				keyboard.requestSearchResults();
			} else {
				// Message.obtain copies the message, because the handled one is recycled once
				// handleMessage returns. The history request retries every 300 ms until searchTask
				// is cleared.
				sendMessageDelayed(Message.obtain(msg), 300);
			}
			return;
		}
		// A non-packet or a reply that arrives before stockList exists is dropped, and searchTask
		// stays set.
		if (!(msg.obj instanceof Packet) || keyboard.stockList == null) {
			return;
		}
		// Clearing searchTask lets a waiting message 1 through on its next retry.
		keyboard.searchTask = null;
		keyboard.searchPending = false;
		StockSearchResult result = new StockSearchResult(((Packet) msg.obj).getData());
		ArrayList<SearchItem> items = new ArrayList<SearchItem>();
		ArrayList<StockDetailItem> details = new ArrayList<StockDetailItem>();
		if (result.getDataset() != null) {
			result.beforeFirst();
			while (result.next()) {
				SearchItem item = new SearchItem(keyboard);
				item.stock = new StockItem(result.getCode(), (short) result.getMarketType());
				// Each row reads code, separator and trimmed name.
				item.codeAndName = result.getCode() + MySoftKeyBoard.separator + result.getName().trim();
				items.add(item);
				details.add(new StockDetailItem(result.getCode(), (short) result.getMarketType(), result.getName().trim()));
			}
		}
		keyboard.searchItems = items.toArray(new SearchItem[0]);
		keyboard.resultItems = details;
		// A reply with no rows or no dataset shows noDataLayout over an empty list.
		boolean empty = items.isEmpty();
		if (keyboard.noDataLayout != null) {
			keyboard.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		}
		// The rows from buildSearchRows are shown by their codeAndName key in text1 of the
		// platform's one-line item layout.
		keyboard.stockList.setAdapter(new SimpleAdapter(keyboard.activity, keyboard.buildSearchRows(keyboard.searchItems),
				android.R.layout.simple_list_item_1, new String[] { "codeAndName" }, new int[] { android.R.id.text1 }));
	}
}
