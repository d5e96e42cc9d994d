/*
 * When the error dialog is cancelled, clears the errorDialogOpen flag shared through
 * TrafficRequest and logs the new value through the owning request.
 */
package com.a.c.traffic;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

	final com.a.c.traffic.TrafficRequest outer;

	CancelListener(com.a.c.traffic.TrafficRequest outer) {
		this.outer = outer;

	}

	@Override
	public void onCancel(DialogInterface arg0) {
		TrafficRequest.errorDialogOpen = false;
		outer.logDebug("错误提示窗口关闭2", TrafficRequest.errorDialogOpen + "");

	}

}
