package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.base.adapter.InfoItemAdapter;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;

/**
 * Binds one news row of the reply to its item view, and keeps the row's texts on the list view
 * so that a tap can show them in the detail dialog.
 */
class InfoItemBinder implements InfoItemAdapter.Binder<MyStockInfoItemView> {
	final ColligateStockInformationView view;

	InfoItemBinder(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public void bind(MyStockInfoItemView item, FieldParser data, int row) {
		data.moveTo(row);
		item.bindData(data, row);
		view.category = data.getString("vc_type");
	}
}
