package com.wellebex.winner.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A trade request's reply handler: a message carrying a reply goes to handleResponse; one that
 * carries none (the connection failed or timed out) to onNetError.
 */
public abstract class ResponseHandler extends Handler {

	public ResponseHandler() {
		super(Looper.getMainLooper());
	}

	public abstract void handleResponse(Message msg);

	public void onNetError() {
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg == null || msg.obj == null || msg.what < 0) {
			onNetError();
			return;
		}
		handleResponse(msg);
	}
}
