/*
 * Receives successful replies for VoteMotionInfoActivity and passes the packet to showMotions only
 * when its function id is 7805; replies with any other function id are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class VoteMotionMessageHandler extends ResultHandler
{
	final VoteMotionInfoActivity activity;

	VoteMotionMessageHandler(VoteMotionInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void onSuccess(Message msg)
	{
		Packet packet = Packet.class.cast(msg.obj);
		Packet data = (Packet) msg.obj;
		int functionId = packet.getFunctionId();
		if (functionId == 7805)
		{
			activity.showMotions(packet);
		}
	}
}
