/*
 * Gives DetailDialog names for trade lists: setTitleText sets the dialog title and setRowData
 * shows one TradeDataPacket record through setData.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;

/**
 * The detail dialog of a trade list's record.
 */
public class TradeDetailDialog extends DetailDialog {

	public TradeDetailDialog(Context context) {
		super(context);
	}

	public void setTitleText(String title) {
		setTitle(title);
	}

	public void setRowData(TradeDataPacket data, int row) {
		setData(data, row);
	}
}
