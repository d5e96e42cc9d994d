package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.sdk.protocol.biz.packet.query.QueryResponse;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

/**
 * Shows a news page: one row more than a page was asked for, so a full extra row means a next page
 * exists; the rows' titles, texts, dates, sources and ids are kept for the detail dialog.
 */
class PostResponseRunnable implements Runnable {
	final MyStockInformationView view;
	final QueryResponse response;

	PostResponseRunnable(MyStockInformationView view, QueryResponse response) {
		this.view = view;
		this.response = response;
	}

	@Override
	public void run() {
		if (view.getContext() instanceof HsMainActivity) {
			((HsMainActivity) view.getContext()).hideLoading();
		} else {
			((AbstractActivity) view.getContext()).dismissProgressDialog();
		}
		int rows = response.getRowCount();
		view.isLastPage = rows > view.pageSize;
		int count = Math.min(rows, view.pageSize);
		view.visibleCount = count;
		view.titles = new String[count];
		view.values = new String[count];
		view.dates = new String[count];
		view.sources = new String[count];
		view.ids = new String[count];
		for (int i = 0; i < count; i++) {
			response.moveTo(i);
			view.titles[i] = response.getString("vc_title");
			view.values[i] = response.getString("vc_content");
			view.dates[i] = response.getString("l_send_date");
			view.sources[i] = response.getString("vc_source");
			view.ids[i] = response.getString("l_serial_no");
		}
		view.itemAdapter = new ItemListAdapter<MyStockInfoItemView>(view.getContext(), MyStockInfoItemView.class);
		view.itemAdapter.setDataSet(response);
		view.setAdapter(view.itemAdapter);
		view.ready = true;
	}
}
