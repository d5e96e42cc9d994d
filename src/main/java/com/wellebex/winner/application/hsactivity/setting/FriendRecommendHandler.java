/*
 * Reacts to successful replies for the friend recommendation screen. Only function id 20453 shows
 * a toast naming activity.friendName; other packets and onFinish do nothing.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class FriendRecommendHandler extends ResultHandler {
	final FriendRecommendActivity activity;

	FriendRecommendHandler(FriendRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;

		if (packet.getFunctionId() == 20453) {
			activity.showToast("成功推荐好友" + activity.friendName);
		}
	}
}
