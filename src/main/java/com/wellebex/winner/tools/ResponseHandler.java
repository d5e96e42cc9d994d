package com.wellebex.winner.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.winner.application.menu.ActivityTracker;

/**
 * A trade request's reply handler: a message carrying a reply goes to handleResponse, one whose
 * reply carries an error to handleError; one that carries none (the connection failed or timed
 * out) to onNetError.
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
		if (msg.obj instanceof ResponseEvent && ((ResponseEvent) msg.obj).getErrorNum() != 0) {
			handleError((ResponseEvent) msg.obj);
			return;
		}
		handleResponse(msg);
	}

	/** A reply that carries an error: its message is shown. */
	public void handleError(ResponseEvent result) {
		Context context = ActivityTracker.getInstance().getCurrentContext();
		if (context != null && result.getErrorInfo() != null) {
			Toast.makeText(context, result.getErrorInfo(), Toast.LENGTH_SHORT).show();
		}
	}
}
