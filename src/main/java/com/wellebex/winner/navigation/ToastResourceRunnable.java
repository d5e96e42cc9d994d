/*
 * Works like ToastMessageRunnable, but the text comes from a string resource id, looked up through
 * the context held by AppCore.
 */
package com.wellebex.winner.navigation;

import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;

final class ToastResourceRunnable implements Runnable {
	final int messageResId;

	ToastResourceRunnable(int messageResId) {
		this.messageResId = messageResId;
	}

	public void run() {

		Toast.makeText(
				AppCore.getInstance().getContext(),
				messageResId,
				Toast.LENGTH_SHORT).show();
	}
}
