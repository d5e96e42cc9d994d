/*
 * Shows the underlying's name, price and change in three equal-width columns. setStock stores the
 * stock and draws it from the values it already carries. startRefresh runs a timer that sends a
 * snapshot request for whatever stock is current at that moment. The reply reaches the handler,
 * which redraws price and change when the snapshot loads that stock. start and stop only forward
 * to startRefresh and stopRefresh.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The head of an option ladder: the underlying stock's name, price and change, asked for anew on
 * the app's refresh interval while the ladder shows.
 */
public class QuoteOptionObjectView extends LinearLayout {
	private final TextView nameText;
	private final TextView priceText;
	private final TextView changeText;
	/**
	 * setStock writes this field while the timer thread and the handler read it, so it is
	 * volatile.
	 */
	private volatile StockInfo stock;
	private Timer timer;
	/**
	 * A Handler built without a looper binds to the constructing thread's looper, so replies
	 * update the text views on that thread.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof Packet && stock != null) {
				QuoteSnapshot snapshot = new QuoteSnapshot(((Packet) msg.obj).getBody());
				// Nothing is redrawn unless loadSecurity reports that the current stock was found
				// in the reply.
				if (snapshot.loadSecurity(stock.getStockItem())) {
					show(snapshot.getNewPrice(), snapshot.getPrevClosePrice());
				}
			}
		}
	};

	public QuoteOptionObjectView(Context context) {
		this(context, null);
	}

	public QuoteOptionObjectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		nameText = new TextView(context);
		priceText = new TextView(context);
		changeText = new TextView(context);
		for (TextView t : new TextView[] { nameText, priceText, changeText }) {
			t.setPadding(12, 8, 12, 8);
			addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
	}

	public void setStock(StockInfo stock) {
		this.stock = stock;
		nameText.setText(stock == null ? "" : stock.getStockName());
		if (stock != null) {
			show(stock.getNewPrice(), stock.getPreClosePrice());
		}
	}

	private void show(float price, float preClose) {
		// Price and change share one color, chosen by comparing the price with the previous close.
		int color = QuoteColors.compareColor(price, preClose);
		priceText.setText(StringUtils.getDecimalFormat().format(price));
		priceText.setTextColor(color);
		changeText.setText(StringUtils.formatPercentOfPrice(price, preClose));
		changeText.setTextColor(color);
	}

	/** Asks for the underlying's snapshot now and on every refresh interval. */
	public void startRefresh() {
		// Any running timer is cancelled first, so repeated calls never leave two timers sending
		// requests.
		stopRefresh();
		int interval = AppCore.getInstance().getConfigManager().getInt("refresh_time");
		timer = new Timer();
		// The first request goes out at once. A refresh_time of zero or below falls back to a 5000
		// ms period.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Reading the field once lets the null check and the request see the same stock
				// even if setStock runs in between.
				StockInfo current = stock;
				if (current != null) {
					QuoteSnapshot request = new QuoteSnapshot();
					request.setStock(current.getStockItem());
					NetworkSender.send(request, handler);
				}
			}
		}, 0, interval > 0 ? interval : 5000);
	}

	public void stopRefresh() {
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again, which is why startRefresh always
			// creates a new one.
			timer.cancel();
			timer = null;
		}
	}

	public void start() {
		startRefresh();
	}

	public void stop() {
		stopRefresh();
	}
}
