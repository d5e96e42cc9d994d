package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/**
 * A row's action button (its row is the view's tag): the row is selected and the advance appointment is asked to be confirmed.
 */
class AppointmentQueryClickListener implements View.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	AppointmentQueryClickListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tradeDataset.setIndex((Integer) v.getTag());
		activity.showAppointmentDialog();
	}
}
