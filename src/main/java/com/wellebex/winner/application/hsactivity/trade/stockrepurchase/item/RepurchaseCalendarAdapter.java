package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;

import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeTableAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The repurchase calendar: the records by their date, earliest first.
 */
public class RepurchaseCalendarAdapter extends TradeTableAdapter {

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

	private String dateOf(TradeDataPacket data, int index) {
		data.moveTo(index);
		String date = data.getString(dateField);
		return date == null ? "" : date;
	}
}
