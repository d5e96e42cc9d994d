/*
 * Fills the each-match buy form from the counterparty entrust picked in a list dialog. It moves
 * the record set's cursor to the picked row and copies six of its fields into the form.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.RecordSet;

/**
 * A chosen entrust of the counterparty fills the each-match order: its code, price, number,
 * agreement number, seat and account.
 */
class EntrustChoiceListener implements DialogInterface.OnClickListener {
	final ShareTransferEachBuyActivity activity;
	final RecordSet data;

	EntrustChoiceListener(ShareTransferEachBuyActivity activity, RecordSet data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Cleared so another choice dialog may be shown later.
		activity.dialogShowing = false;
		// which is the picked item's position, used as the record index; every getter below reads
		// that row.
		data.setIndex(which);
		activity.stockCodeEdit.setText(data.getStockCode());
		activity.priceEdit.setText(data.getString("entrust_price"));
		activity.numberEdit.setText(data.getString("entrust_amount"));
		activity.agreementNoInput.setText(data.getString("confer_no"));
		activity.counterpartySeatInput.setText(data.getString("seat_no"));
		activity.counterpartyAccountInput.setText(data.getString("stock_account"));
	}
}
