package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

/**
 * The market indexes page (1-8): the quote list of the indexes kept under "page_indexs", the same
 * list the index screen shows, with the columns of QuoteListView.
 */
public class DapanView extends QuoteListView {

	static final String INDEX_CACHE_KEY = "page_indexs";

	public DapanView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
	}

	/**
	 * Lists the cached indexes rather than a market.
	 */
	@Override
	protected void loadSortedPage(int reqType, String code) {
		ArrayList<StockItem> indexes = new ArrayList<StockItem>();
		String codes = AppCore.getInstance().getCache().getValue(INDEX_CACHE_KEY);
		if (codes != null) {
			for (String entry : codes.split(",")) {
				StockItem item = StringUtils.toStockItem(entry);
				if (item != null) {
					indexes.add(item);
				}
			}
		}
		dataList = indexes;
		super.loadSortedPage(-1, "大盘指数");
	}
}
