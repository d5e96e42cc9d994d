package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.sdk.model.StockItem;

import java.util.ArrayList;

/** The sort request of the list screens: the code-sort request, under the name its callers use. */
public class SortListRequest extends SortQuoteRequest {
	public SortListRequest(int marketType, short sortColumn, short orderType, int sessionId, byte entrustSort,
			byte[] sTimeByte, ArrayList<StockItem> stockItems, Handler handler, short funcId) {
		super(marketType, sortColumn, orderType, sessionId, entrustSort, sTimeByte, stockItems, handler, funcId);
	}
}
