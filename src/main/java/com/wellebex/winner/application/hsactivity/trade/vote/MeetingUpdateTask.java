/*
 * Runnable that MeetingMessageHandler posts to the UI thread; it passes the received packet to
 * showVoteList on the handler's meeting screen.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.sdk.comm.net.event.Packet;

class MeetingUpdateTask implements Runnable
{
	final MeetingMessageHandler handler;
	final Packet message;

	MeetingUpdateTask(MeetingMessageHandler handler,
			Packet message)
	{
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run()
	{
		handler.meeting.showVoteList(message);
	}
}
