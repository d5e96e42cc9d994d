package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;

/**
 * The intraday chart of the colligate screen and of the history trend dialog: stocks feed it a
 * realtime series, indexes an extended one, and pushes extend it, unless it shows a past day.
 */
public class ColligateFenshiView extends FenshiView {
	private boolean historyMode;

	public ColligateFenshiView(Context context) {
		super(context);
	}

	public ColligateFenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHistoryMode(boolean historyMode) {
		this.historyMode = historyMode;
	}

	public void updateData(RealtimeSeries series, StockItem stock) {
		setRealtimeSeries(series, stock);
	}

	public void updateData(ExtendedSeries series, StockItem stock) {
		setExtendedSeries(series, stock);
	}

	public void updateData(PushMessage pushMessage, StockItem stock) {
		if (!historyMode) {
			requestSeries(pushMessage, stock);
		}
	}
}
