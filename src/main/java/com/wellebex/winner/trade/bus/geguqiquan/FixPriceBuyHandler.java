/*
 * Routes replies for the fixed-price buy page by function id and writes the results into that
 * page's shared fields. A 405 reply fills the product info of entrustView2. A 387 reply fills the
 * quote list and opens the quote dialog. A 5009 reply sets the ratio text. The 387 branch also
 * keeps the raw body in page.quoteRequest, which the item listener reads later when a row is
 * picked. Other ids and a null packet are ignored, and onFinish does nothing.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.packet.model.trade.stock.AuthProductQueryResponse;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.util.List;

class FixPriceBuyHandler extends ResultHandler {
	FixPriceBuyHandler(NeeqNewthridmarketFixPricePage page) {
		this.page = page;
	}

	final NeeqNewthridmarketFixPricePage page;

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		if (packet != null) {
			if (packet.getFunctionId() == 405) {
				AuthProductQueryResponse authPrductResponse = new AuthProductQueryResponse(packet.getBody());
				page.entrustView2.setProductInfo(authPrductResponse.getProductInfo());
			} else if (packet.getFunctionId() == 387) {
				page.quoteRequest = new FieldParser(packet.getBody());
				List<ListRow> entrustDetail = page.queryHandler.parseResponse(packet);
				page.listAdapter.setItems(entrustDetail);
				page.listAdapter.setConfig(page.queryHandler.getColumns());
				if (page.queryHandler.getColumns() != null) {
					// Shows half the columns per line, rounded up: 6 columns give 3, and 7 give
					// (7+1)/2 = 4.
					if (page.queryHandler.getColumns().getColumnCount() % 2 == 0) {
						page.listAdapter.initColumnCount(page.queryHandler.getColumns().getColumnCount() / 2);
					} else {
						page.listAdapter.initColumnCount((page.queryHandler.getColumns().getColumnCount() + 1) / 2);
					}
				}

				page.showQuoteDialog();
			} else if (packet.getFunctionId() == 5009) {
				ResultSet s = new ResultSet(packet.getBody());
				s.setIndex(0);
				if (s.getFieldValue((byte) -29) == null) {
					return;
				}
				String price = s.getFieldValue((byte) -29).toString();

				if (price == null || price.equals("")) {
					return;
				}
				// Integer division drops the remainder, so "2550" becomes 25 and the text "25%".
				int percent = Integer.parseInt(price) / 100;
				String percent2 = percent + "%";
				page.entrustView2.setRatio(percent2);

			}
		}

	}
}
