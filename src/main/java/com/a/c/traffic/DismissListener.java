/*
 * When the error dialog is dismissed in any way, clears the shared errorDialogOpen flag and logs
 * the new value through the owning request.
 */
package com.a.c.traffic;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final com.a.c.traffic.TrafficRequest outer;

	DismissListener(com.a.c.traffic.TrafficRequest outer) {
		this.outer = outer;

	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		TrafficRequest.errorDialogOpen = false;
		outer.logDebug("错误提示窗口关闭1", TrafficRequest.errorDialogOpen + "");
	}

}
