/*
 * Turns each row of the inherited data into three cells, in this order: the value of the column
 * named by dateField, stock_name and back_balance.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.items.TradeTableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pledge contracts: a row a contract, its repurchase date, stock and repurchase amount.
 */
public class RepurchaseDetailAdapter extends TradeTableAdapter {

	public RepurchaseDetailAdapter(Context context, String dateField) {
		super(context, dateField);
	}

	@Override
	protected List<String> getRowValues(int index) {
		// The cursor must be moved first, because getString reads the current row.
		data.moveTo(index);
		List<String> values = new ArrayList<String>();
		values.add(data.getString(dateField));
		values.add(data.getString("stock_name"));
		values.add(data.getString("back_balance"));
		return values;
	}
}
