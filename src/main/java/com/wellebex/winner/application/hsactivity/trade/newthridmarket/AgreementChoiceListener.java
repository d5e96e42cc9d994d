/*
 * Fills the agreement order form from the quote the client picks in a list dialog. The dialog's
 * which index moves the packet's cursor, and the code, price, number, agreement number and seat
 * are then read from that record.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.net.packet.data.trade.thirdmarket.AgreementQuotePacket;

/**
 * A chosen agreement quote fills the order: its code, price, number, agreement number and seat.
 */
class AgreementChoiceListener implements DialogInterface.OnClickListener {
	final NewthridmarketConfirmBuySellActivity activity;
	final AgreementQuotePacket packet;

	AgreementChoiceListener(NewthridmarketConfirmBuySellActivity activity, AgreementQuotePacket packet) {
		this.activity = activity;
		this.packet = packet;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Both flags are cleared so the activity may query and show a choice again.
		activity.dialogShowing = false;
		activity.querying = false;
		// which is the picked item's position, used as the record index; every getter below reads
		// that row.
		packet.setIndex(which);
		activity.stockCodeEdit.setText(packet.getStockCode());
		activity.priceEdit.setText(packet.getString("entrust_price"));
		activity.numberEdit.setText(packet.getString("entrust_amount"));
		activity.agreementEdit.setText(packet.getString("confer_no"));
		activity.seatEdit.setText(packet.getString("seat_no"));
	}
}
