package com.wellebex.winner.application.hsactivity.message;

import android.os.Bundle;

import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.userinfo.message.UserInfoMessageCenterActivity;

/**
 * The message centre (1-22), which the message-view broadcast opens: it takes the broadcast's held
 * extras as its own, so they open it once.
 */
public class MessageCenterActivity extends UserInfoMessageCenterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle extras = BaseBroadcastReceiver.takePendingExtras();
		if (extras != null) {
			getIntent().putExtras(extras);
		}
		super.onCreate(savedInstanceState);
	}
}
