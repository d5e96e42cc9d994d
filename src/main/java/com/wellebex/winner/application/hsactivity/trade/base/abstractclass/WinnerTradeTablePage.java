/*
 * Lists the rows of the business's query reply and hands a tapped row back to the business. The
 * field table holds the reply last shown, and its function id decides which later replies refresh
 * the list and which go to the business's handleEvent. Because onResume queries again each time,
 * the table is rebuilt on every return to the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionAdapter;
import com.wellebex.winner.network.TradeRequests;

/**
 * A generic table page: the business's packet is queried on resume, the reply's rows fill the
 * list, and a tapped row offers the business's options (OptionAdapter), the chosen one going to
 * business.onSubmit(row).
 */
public class WinnerTradeTablePage extends AbstractTradePage {

	protected ListView listView;
	protected FundListResponse table;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		listView = new ListView(this);
		setContentView(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onRowClick(position);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume. With no business, or no packet from it, nothing is sent and the
		// rows already shown stay.
		queryData();
	}

	protected boolean queryData() {
		FieldParser query = business == null ? null : business.onCreatePacket();
		if (query == null) {
			return false;
		}
		showProgressDialog();
		TradeRequests.sendRequestNoCheck(query, tradeHandler);
		return true;
	}

	@Override
	protected void onTradeReply(Packet packet) {
		// Before any reply the table is null, so the first reply, of whatever function, becomes
		// the table.
		if (table == null || packet.getFunctionId() == table.getFunctionId()) {
			showTable(packet);
		} else if (business != null) {
			business.handleEvent(packet);
		}
	}

	protected void showTable(Packet packet) {
		table = new FundListResponse(packet.getData());
		table.setFunctionId(packet.getFunctionId());
		if (table.getRowCount() <= 0) {
			listView.setAdapter(null);
			showToast("没有记录！");
			return;
		}
		listView.setAdapter(TradeAbstractListActivity.recordsAdapter(this, table));
	}

	/** Row index's record, as its own packet. */
	public FundListResponse getRowPacket(int index) {
		// This also moves the shared table's cursor to index. A reply must have filled the table
		// first.
		table.setIndex(index);
		FundListResponse row = new FundListResponse(table.getData());
		row.setFunctionId(table.getFunctionId());
		row.setIndex(index);
		return row;
	}

	protected void onRowClick(final int row) {
		final OptionAdapter options = business == null ? null : business.onCreateOptionAdapter();
		if (options == null || options.getCount() == 0) {
			return;
		}
		new AlertDialog.Builder(this).setAdapter(options, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The business is non-null here, since the options came from it. Only the row
				// index reaches the business, whichever option is picked.
				business.onSubmit(row);
			}
		}).show();
	}
}
