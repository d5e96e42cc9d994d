/*
 * Brings request outcomes from TrafficRequest's network callbacks onto this handler's thread,
 * where it toggles loading indicators, shows error dialogs and calls the listener. The message's
 * what code picks the action, and the bundle keys index, bError and data match the ones the
 * request writes.
 */
package com.a.c.traffic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.net.connection.ConnectionListener;

class ResultHandler extends Handler {
	TrafficRequest owner;

	@Override
	public void handleMessage(Message msg) {
		int msgType = msg.what;

		switch (msgType) {
		case 1:
			owner.setLoadingVisible(true);
			break;

		case 0: // 出错时显示错误提示
			owner.setLoadingVisible(false);

			if (!owner.messageMode)
				break;
			owner.showErrorDialog(TrafficRequest.appContext, owner.lastError);

			break;
		case 2: // 异步回调情况

			owner.setLoadingVisible(false);
			// Resetting the retry count after a delivered response makes the next failure start
			// again from the first alternate address.
			owner.session.setRetryCount(0);

			// With asyncCallback off the request has already called the listener directly, so only
			// the loading state changes here.
			if (owner.asyncCallback) {

				Bundle bundle = msg.getData();
				// 来自 onResponse 方法的传递参数
				int index = bundle.getInt("index");
				boolean bError = bundle.getBoolean("bError");
				byte[] data = bundle.getByteArray("data");
				if (ConnectionListener.class.isInstance(owner.listener))
					((ConnectionListener) owner.listener).onStatus(index, owner.lastError, bError);
				owner.listener.onResult(index, data, bError);

			}
			break;
		// Sent by dispatchResult for a final failure; unlike case 2 it leaves the retry count as
		// it is.
		case -1000: // 异步回调情况

			owner.setLoadingVisible(false);

			if (owner.asyncCallback) {

				Bundle bundle = msg.getData();
				// 来自 dispatchResult 方法的传递参数
				int index = bundle.getInt("index");
				boolean bError = bundle.getBoolean("bError");
				byte[] data = bundle.getByteArray("data");
				if (ConnectionListener.class.isInstance(owner.listener))
					((ConnectionListener) owner.listener).onStatus(index, owner.lastError, bError);
				owner.listener.onResult(index, data, bError);
			}
			break;
		default:

		}
	}
}
