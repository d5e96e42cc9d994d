/*
 * Positive-button handler for the error dialog: a click cancels the dialog, which runs its cancel
 * and dismiss listeners.
 */
package com.a.c.traffic;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final com.a.c.traffic.TrafficRequest outer;

	CancelClickListener(com.a.c.traffic.TrafficRequest outer) {
		this.outer = outer;

	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.cancel();
	}
}
