/*
 * Shows message as a short toast using the context held by AppCore, so no activity reference is
 * needed.
 */
package com.wellebex.winner.navigation;

import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;

final class ToastMessageRunnable implements Runnable {
	final String message;

	ToastMessageRunnable(String message) {
		this.message = message;
	}

	public void run() {

		Toast.makeText(
				AppCore.getInstance().getContext(),
				message,
				Toast.LENGTH_SHORT).show();
	}
}
