package com.wellebex.winner.application.hsactivity.quote.option.view;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an option ladder: one a strike, its call on one side and its put on the other,
 * with their codes and prices.
 */
public class OptionLadderData {
	private final List<QuoteItem> items = new ArrayList<QuoteItem>();

	public List<QuoteItem> getItems() {
		return items;
	}

	/**
	 * Adds the row of a strike: the call's price and code, the put's price and code, the row's
	 * stock, name, and the call's and put's last closes.
	 */
	public void addItem(String exercisePrice, String unit, String callPrice, String callCode, String putPrice,
			String putCode, StockItem stock, String name, String callLastPrice, String putLastPrice) {
		QuoteItem item = new QuoteItem(stock == null ? "" : stock.getCode(), callCode, putCode, exercisePrice);
		item.text = name;
		item.setCallNewPrice(parse(callPrice));
		item.setPutNewPrice(parse(putPrice));
		item.setCallLastPrice(parse(callLastPrice));
		item.setPutLastPrice(parse(putLastPrice));
		item.setCallRise(item.getCallNewPrice() - item.getCallLastPrice());
		item.setPutRise(item.getPutNewPrice() - item.getPutLastPrice());
		item.setRowIndex(items.size());
		items.add(item);
	}

	private static float parse(String value) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return 0f;
		}
	}
}
