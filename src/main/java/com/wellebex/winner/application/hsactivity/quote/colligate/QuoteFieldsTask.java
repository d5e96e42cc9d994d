package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/**
 * Shows the bond parameters of a detail reply: the columns named by the view's field codes fill
 * the realtime / last close / weighted average ratios, the recent change and the payment day.
 */
class QuoteFieldsTask implements Runnable {
	final ColligateStockInfoView view;
	final FieldParser parser;
	final StockInfo stockInfo;

	QuoteFieldsTask(ColligateStockInfoView view, FieldParser parser, StockInfo stockInfo) {
		this.view = view;
		this.parser = parser;
		this.stockInfo = stockInfo;
	}

	@Override
	public void run() {
		if (parser == null || parser.getRowCount() == 0) {
			return;
		}
		parser.moveTo(0);
		TextView[] targets = { view.realtimeAverageRatioText, view.preCloseAverageRatioText,
				view.weightAverageRatioText, view.recentUdText, view.accountableDayText };
		for (int i = 0; i < targets.length && i < view.fieldCodes.length; i++) {
			String column = String.valueOf(view.fieldCodes[i]);
			if (targets[i] != null && parser.hasColumn(column)) {
				targets[i].setText(StringUtils.formatValue(parser.getString(column)));
			}
		}
	}
}
