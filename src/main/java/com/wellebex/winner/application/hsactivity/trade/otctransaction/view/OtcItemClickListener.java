/*
 * Opens a 详情 dialog for a tapped row of an OTC earnings or net value list, and ignores any item
 * that is not a FieldParser.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;

/**
 * A tapped row of an OTC earnings or net value list opens its details.
 */
class OtcItemClickListener implements AdapterView.OnItemClickListener {
	final OTCBaseTabPage page;

	OtcItemClickListener(OTCBaseTabPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof FieldParser)) {
			return;
		}
		FieldParser row = (FieldParser) item;
		DetailDialog dialog = new DetailDialog(page.getContext());
		dialog.setDialogTitle("详情");
		// The item is a reply positioned on the tapped row, as OtcListAdapter.getItem returns it.
		// Reading getIndex right away gives the dialog that row even when several rows share one
		// reply.
		dialog.setData(new FundListResponse(row.getBody()), row.getIndex());
		dialog.show();
	}
}
