package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A six-field row whose button shows only for an order still open: one whose entrust_status is
 * not done (8), cancelled (6), partly cancelled (5) or void (9).
 */
public class SixTradeButtonFliterView extends SixTradeButtonView {

	private String status;

	public SixTradeButtonFliterView(Context context) {
		super(context);
	}

	@Override
	public void setData(FieldParser data) {
		status = data.hasColumn("entrust_status") ? data.getString("entrust_status") : null;
		super.setData(data);
	}

	@Override
	protected boolean isActionAllowed() {
		return status == null || !("5".equals(status) || "6".equals(status) || "8".equals(status) || "9".equals(status));
	}
}
