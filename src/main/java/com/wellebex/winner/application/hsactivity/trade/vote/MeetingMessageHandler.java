/*
 * Turns a successful network reply into a screen update: msg.obj is cast to Packet and a
 * MeetingUpdateTask is posted with runOnUiThread, so showVoteList runs on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class MeetingMessageHandler extends ResultHandler
{
	final StockVoteMeeting meeting;

	MeetingMessageHandler(StockVoteMeeting meeting)
	{
		this.meeting = meeting;
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void onSuccess(Message msg)
	{
		Packet packet = Packet.class.cast(msg.obj);
		meeting.runOnUiThread(new MeetingUpdateTask(this, packet));
	}
}
