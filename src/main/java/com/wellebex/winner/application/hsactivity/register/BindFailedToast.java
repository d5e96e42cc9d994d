/*
 * Shows a short bind-failed toast on the activity held by the given LoginHandler, which posts it
 * through runOnUiThread when a request finishes.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;

class BindFailedToast implements Runnable {
	final LoginHandler handler;
	BindFailedToast(LoginHandler loginHandler) {
		super();
		this.handler = loginHandler;
	}

	@Override
	public void run() {
		Toast.makeText(handler.activity, R.string.msg_bind_failed, Toast.LENGTH_SHORT).show();
	}
}
