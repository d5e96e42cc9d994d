/*
 * Routes replies for the fixed-price sell page by function id into that page's shared fields. A
 * 405 reply sets product info on entrustView3. A 387 reply fills the quote list, stores the body
 * in page.quoteRequest for the item listener, and opens the quote dialog. A 1039 reply sets the
 * ratio text. Every packet passing through dispatchResponse also shows its error info as a toast.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.packet.model.trade.stock.AuthProductQueryResponse;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.views.listview.ListRow;

import java.util.List;

class FixPriceSellHandler extends ResultHandler {
	FixPriceSellHandler(NeeqNewthridmarketFixPriceSellPage page) {
		this.page = page;
	}

	final NeeqNewthridmarketFixPriceSellPage page;

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		if (packet != null) {
			if (packet.getFunctionId() == 405) {
				AuthProductQueryResponse authPrductResponse = new AuthProductQueryResponse(packet.getBody());
				page.entrustView3.setProductInfo(authPrductResponse.getProductInfo());
			} else if (packet.getFunctionId() == 387) {
				page.quoteRequest = new FieldParser(packet.getBody());
				List<ListRow> entrustDetail = page.queryHandler.parseResponse(packet);
				page.listAdapter.setItems(entrustDetail);
				page.listAdapter.setConfig(page.queryHandler.getColumns());
				if (page.queryHandler.getColumns() != null) {
					if (page.queryHandler.getColumns().getColumnCount() % 2 == 0) {
						// Half the column count, rounded up: 8 columns give 4, and 9 give (9+1)/2
						// = 5.
						page.listAdapter.initColumnCount(page.queryHandler.getColumns().getColumnCount() / 2);
					} else {
						page.listAdapter.initColumnCount((page.queryHandler.getColumns().getColumnCount() + 1) / 2);
					}
				}

				page.showQuoteDialog();
			} else if (packet.getFunctionId() == 1039) {

				QuotePacket quotePacket = new QuotePacket(packet.getBody());
				// The quote packet gets the page's code info before the field is read, so
				// page.stock must be set when a 1039 reply arrives.
				quotePacket.setCodeInfo(page.stock.getCodeInfo());
				if (quotePacket.getFieldValue((byte) -29) == null) {
					return;
				}
				String price = quotePacket.getFieldValue((byte) -29).toString();

				if (price == null || price.equals("")) {
					return;
				}
				// Integer division drops the remainder: "1875" gives 18 and the text "18%".
				int percent = Integer.parseInt(price) / 100;
				String percent2 = percent + "%";
				page.entrustView3.setRatio(percent2);

			}
		}
	}

	@Override
	public void dispatchResponse(Packet packet) {
		// The toast comes after the parent's dispatch and shows for each packet routed here,
		// whatever its id.
		super.dispatchResponse(packet);
		StringUtils.showToast(packet.getErrorInfo());
	}

}
