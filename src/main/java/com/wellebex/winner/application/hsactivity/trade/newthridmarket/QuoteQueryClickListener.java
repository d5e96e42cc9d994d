package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.RecordSet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.TradeRequests;

/**
 * The quote buttons of the NEEQ order pages. On the agreement page the agreement number and the
 * quote button ask for the agreement quotes (393), once at a time, and the search button looks the
 * typed code up; on the each-match page the quote button asks for the open entrusts (333) to
 * choose from.
 */
class QuoteQueryClickListener implements View.OnClickListener {
	final NewthridmarketConfirmBuySellActivity agreementPage;
	final ShareTransferEachBuyActivity eachPage;

	QuoteQueryClickListener(NewthridmarketConfirmBuySellActivity activity) {
		this.agreementPage = activity;
		this.eachPage = null;
	}

	QuoteQueryClickListener(ShareTransferEachBuyActivity activity) {
		this.agreementPage = null;
		this.eachPage = activity;
	}

	@Override
	public void onClick(View v) {
		if (eachPage != null) {
			if (!eachPage.hasPendingQuery) {
				eachPage.hasPendingQuery = true;
				RecordSet request = new RecordSet();
				request.setRequestType("1");
				request.setQueryMode("1");
				request.setSortType("1");
				TradeRequests.sendRequestChecked(request, eachPage.networkHandler, true);
			}
			return;
		}
		if (v.getId() == R.id.search_btn) {
			agreementPage.onStockCodeChanged();
			return;
		}
		if (!agreementPage.querying) {
			agreementPage.querying = true;
			FieldParser request = new FieldParser(103, 393);
			request.setField("exchange_type", "9");
			String code = agreementPage.getStockCode();
			if (code != null && code.length() > 0) {
				request.setField("stock_code", code);
			}
			TradeRequests.sendRequestChecked(request, agreementPage.networkHandler, true);
		}
	}
}
