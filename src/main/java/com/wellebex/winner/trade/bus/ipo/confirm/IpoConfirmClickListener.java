/*
 * Handles both buttons of the confirmation dialog, telling them apart by view id.
 */
package com.wellebex.winner.trade.bus.ipo.confirm;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.stockwinner.dhzq.R;

class IpoConfirmClickListener implements View.OnClickListener {
	final IpoConfirmDialog dialog;

	IpoConfirmClickListener(IpoConfirmDialog ipoConfirmDialog) {
		this.dialog = ipoConfirmDialog;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Confirm dismisses the dialog, shows the activity's progress dialog, then submits; the
		// cast throws unless the context is an AbstractTradeActivity. Cancel only dismisses.
		if (id == R.id.confirm_btn) {
			this.dialog.dismiss();
			((AbstractTradeActivity) dialog.context).showProgressDialog();
			dialog.submitEntrust();
		} else if (id == R.id.cancle_btn) {
			this.dialog.dismiss();
		}
	}
}
