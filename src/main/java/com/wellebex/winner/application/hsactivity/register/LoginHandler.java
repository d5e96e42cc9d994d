/*
 * Result handler tied to PhoneNumLoginActivity. On finish it posts a BindFailedToast through
 * runOnUiThread, so the toast is shown on the main thread whichever thread calls onFinish.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class LoginHandler extends ResultHandler {

    final PhoneNumLoginActivity activity;

    LoginHandler(PhoneNumLoginActivity activity) {
        super();
        this.activity = activity;
    }
    
	@Override
	public void onFinish() {
		activity.runOnUiThread(new BindFailedToast(this));
	}

    @Override
    public void onSuccess(Message msg) {
        Packet packet = (Packet) msg.obj;
    }

}
