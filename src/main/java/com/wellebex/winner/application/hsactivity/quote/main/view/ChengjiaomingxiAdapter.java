/*
 * Builds the trade details rows in three parallel lists (time, price, volume) that grow together
 * only through add. setData replaces every row from a reply, addSnapshot appends a row when the
 * volume has grown since the previous snapshot, and getView shows each row as one text line,
 * coloured by comparing its price with the stock's previous close.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.TradeDetailPacket;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The trade details list: one row a trade, its time, price (coloured against the last close) and
 * volume, from a trade details reply; snapshots that arrive later add their trade.
 */
class ChengjiaomingxiAdapter extends BaseAdapter {
	final Context context;
	private final List<String> times = new ArrayList<String>();
	private final List<Float> prices = new ArrayList<Float>();
	private final List<Long> volumes = new ArrayList<Long>();
	private StockInfo stock;
	/**
	 * -1 means no snapshot has been seen yet. setData resets it, so the first snapshot after a new
	 * reply only sets the starting volume and adds no row.
	 */
	private long lastVolume = -1;

	ChengjiaomingxiAdapter(Context context) {
		this.context = context;
	}

	/** The reply's trades, one row each ("time" HHmm or HHmmss, "price", "volume"). */
	void setData(TradeDetailPacket packet, StockInfo stock) {
		this.stock = stock;
		lastVolume = -1;
		times.clear();
		prices.clear();
		volumes.clear();
		if (packet == null) {
			return;
		}
		for (int i = 0; i < packet.getRowCount(); i++) {
			packet.moveTo(i);
			add(formatTime(packet.getString("time")), parseFloat(packet.getString("price")),
					parseLong(packet.getString("volume")));
		}
	}

	/** A snapshot's trade: the volume since the previous snapshot, at its last price. */
	void addSnapshot(QuoteSnapshot snapshot) {
		long volume = snapshot.getVolume();
		// For example, volumes of 1000 and then 1500 give a row of 500. The first snapshot gives
		// 0. A volume lower than the last one gives a negative value, which adds no row but still
		// becomes the new starting volume.
		long traded = lastVolume < 0 ? 0 : volume - lastVolume;
		lastVolume = volume;
		if (traded > 0) {
			// The row is stamped with the device's current time in HH:mm, not with the trade's own
			// time.
			add(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()), snapshot.getNewPrice(), traded);
		}
	}

	private void add(String time, float price, long volume) {
		times.add(time);
		prices.add(price);
		volumes.add(volume);
	}

	private static String formatTime(String time) {
		// Times shorter than three characters are returned unchanged, and null becomes an empty
		// string.
		if (time == null || time.length() < 3) {
			return time == null ? "" : time;
		}
		// An odd length gets a leading zero: "930" becomes "0930" and then "09:30". "93015"
		// becomes "093015" and then "09:30", so the seconds are dropped.
		String t = time.length() % 2 == 1 ? "0" + time : time;
		return t.substring(0, 2) + ":" + t.substring(2, 4);
	}

	private static float parseFloat(String value) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return 0f;
		}
	}

	private static long parseLong(String value) {
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			return 0L;
		}
	}

	@Override
	public int getCount() {
		return times.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the row's price alone, not its time or volume.
		return prices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		float price = prices.get(position);
		row.setText(times.get(position) + "   " + StringUtils.getDecimalFormat().format(price) + "   "
				+ volumes.get(position));
		// Rows are black until setData has given a stock.
		row.setTextColor(stock == null ? QuoteColors.blackColor : QuoteColors.compareColor(price, stock.getPreClosePrice()));
		return row;
	}
}
