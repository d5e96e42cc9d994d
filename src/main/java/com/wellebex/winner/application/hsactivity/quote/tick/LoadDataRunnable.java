package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * Puts a tick reply's trades ("time", "price", "volume" a row) in the list on the UI thread: a
 * later page is added to the trades shown, a first one replaces them; the page's start is kept
 * for paging back.
 */
class LoadDataRunnable implements Runnable {
	final ChengjiaomingxiView view;
	final QuotePacket response;
	final StockItem stock;
	final boolean appended;

	LoadDataRunnable(ChengjiaomingxiView view, QuotePacket response, StockItem stock, boolean appended) {
		this.view = view;
		this.response = response;
		this.stock = stock;
		this.appended = appended;
	}

	@Override
	public void run() {
		if (!appended) {
			view.tickList.clear();
			view.indexList.clear();
		}
		view.indexList.add((short) view.tickList.size());
		for (int i = 0; i < response.getRowCount(); i++) {
			response.moveTo(i);
			String time = response.getString("time");
			if (time != null && time.length() >= 3 && time.indexOf(':') < 0) {
				String t = time.length() % 2 == 1 ? "0" + time : time;
				time = t.substring(0, 2) + ":" + t.substring(2, 4);
			}
			view.tickList.add(new TickItem(time, parse(response.getString("price")),
					(long) parseVolume(response.getString("volume"))));
		}
		view.loading = false;
		view.adapter.notifyDataSetChanged();
	}

	private static float parse(String value) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return 0f;
		}
	}

	private static double parseVolume(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0d;
		}
	}
}
