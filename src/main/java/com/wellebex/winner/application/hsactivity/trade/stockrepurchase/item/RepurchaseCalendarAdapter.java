package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;

import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The repurchase calendar: the records by their date, earliest first, in the columns the screen
 * heads: a record's date, stock and repurchase amount, or, where the reply gives a change reason,
 * that reason and the amount.
 */
public class RepurchaseCalendarAdapter extends RepurchaseDetailAdapter {

	public RepurchaseCalendarAdapter(Context context, String dateField) {
		super(context, dateField);
	}

	@Override
	public void setData(final TradeDataPacket data, List<Object> rows) {
		super.setData(data, rows);
		Collections.sort(rows, new Comparator<Object>() {
			@Override
			public int compare(Object a, Object b) {
				return dateOf(data, (Integer) a).compareTo(dateOf(data, (Integer) b));
			}
		});
	}

	@Override
	protected List<String> getRowValues(int index) {
		data.moveTo(index);
		if (data.getChangeReason() == null) {
			return super.getRowValues(index);
		}
		List<String> values = new ArrayList<String>();
		values.add(data.getChangeReason());
		values.add(data.getString("back_balance"));
		return values;
	}

	private String dateOf(TradeDataPacket data, int index) {
		data.moveTo(index);
		String date = data.getString(dateField);
		return date == null ? "" : date;
	}
}
