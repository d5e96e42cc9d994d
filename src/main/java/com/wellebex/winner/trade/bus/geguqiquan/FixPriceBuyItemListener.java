/*
 * Handles a pick in the quote list by copying that row's stock code and entrust price from
 * page.quoteRequest into entrustView2, then closing the dialog; menu clicks do nothing.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class FixPriceBuyItemListener implements OnRowActionListener {
	FixPriceBuyItemListener(NeeqNewthridmarketFixPricePage page) {
		this.page = page;
	}

	final NeeqNewthridmarketFixPricePage page;

	@Override
	public void onMenuClick(TitleListAdapter adapter, MenuItem item, int position, int rowIndex) {
	}

	@Override
	public void onRowOperate(int position) {
		// quoteRequest must already hold a 387 reply, and the row read sits two past the list
		// position, so position 0 reads row 2.
		page.quoteRequest.setIndex(position + 2);
		page.entrustView2.setStockCode(page.quoteRequest.getField("stock_code"));
		page.entrustView2.setEntrustPrice(page.quoteRequest
				.getField("entrust_price"));
		page.quoteDialog.dismiss();

	}
}
