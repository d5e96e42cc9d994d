package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the immediate buy-back confirmation: the selected repurchase is bought back now.
 */
class ImmediateBuybackConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiActivity activity;

	ImmediateBuybackConfirmListener(TiQianGouHuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendImmediateBuyBack(activity.dataSet.getString("entrust_amount"));
	}
}
