package com.wellebex.winner.application.base;

import com.wellebex.winner.model.StockInfo;

import java.util.List;

/**
 * Hands data from one screen to the next: the stock list a quote screen was opened from (with the
 * position walked by the previous/next arrows), and one reply object.
 */
public class ResponseHolder {

	List<StockInfo> items;
	private int position;
	private Object data;

	public List<StockInfo> getStockList() {
		return items;
	}

	public void setStockList(List<StockInfo> list) {
		items = list;
		position = 0;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * Steps back one stock, wrapping from the first to the last.
	 */
	public void previousStock() {
		if (items != null && !items.isEmpty()) {
			position = (position + items.size() - 1) % items.size();
		}
	}

	/**
	 * Steps on one stock, wrapping from the last to the first.
	 */
	public void nextStock() {
		if (items != null && !items.isEmpty()) {
			position = (position + 1) % items.size();
		}
	}

	/**
	 * The code of the stock at the current position; null with no list.
	 */
	public String getCurrent() {
		if (items == null || items.isEmpty()) {
			return null;
		}
		return items.get(position % items.size()).getCode();
	}
}
