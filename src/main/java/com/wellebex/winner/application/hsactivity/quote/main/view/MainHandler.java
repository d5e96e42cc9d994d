/*
 * Turns a quote list reply into intraday index series for the chart. Each entry is parsed, and
 * only realtime or extended series are kept. A series for one of the two index items is stored in
 * FenshiMainView's static fields, so every intraday view reads the latest one. If an entry matches
 * the view's chosen overlap item, it is also handed to the chart as the compare series.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The intraday view's replies: the Shanghai and Shenzhen index series are kept (shared by every
 * intraday view) and the one to overlap goes to the chart as its compare series.
 */
class MainHandler extends ResultHandler {
	final FenshiMainView view;

	MainHandler(FenshiMainView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		// A reply whose object is not a Packet, including a null one, is dropped.
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		QuoteListPacket list = new QuoteListPacket(((Packet) msg.obj).getBody());
		for (int i = 0; i < list.getCount(); i++) {
			QuoteBase quote = PacketParser.parse(list.getItem(i));
			StockItem stock;
			float price;
			// Only these two series kinds give a stock and a last price; any other parsed entry is
			// skipped.
			if (quote instanceof RealtimeSeries) {
				stock = ((RealtimeSeries) quote).getStock();
				price = ((RealtimeSeries) quote).getLastPrice();
			} else if (quote instanceof ExtendedSeries) {
				stock = ((ExtendedSeries) quote).getStock();
				price = ((ExtendedSeries) quote).getLastPrice();
			} else {
				continue;
			}
			DataSeries series = (DataSeries) quote;
			// The index store and the compare check are separate steps, so one entry can both
			// refresh a static series and redraw the chart.
			if (FenshiMainView.shIndexItem.isSameStock(stock)) {
				FenshiMainView.shSeries = series;
				FenshiMainView.shPrice = price;
			} else if (FenshiMainView.szIndexItem.isSameStock(stock)) {
				FenshiMainView.szSeries = series;
				FenshiMainView.szPrice = price;
			}
			// A null currentItem means no overlap is chosen, and then entries only update the
			// stored series.
			if (view.currentItem != null && view.currentItem.isSameStock(stock) && view.fenshiView != null) {
				view.fenshiView.setCompareSeries(series);
			}
		}
	}

	@Override
	public void onFinish() {
	}
}
