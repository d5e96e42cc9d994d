/*
 * Opens the detail screen for a tapped meeting row. The row position taken from the view's tag
 * moves the cursor of meeting.voteData to that row, and the row's fields are copied into an Intent
 * as extras. The Intent then goes either straight to VoteMotionInfoActivity or through
 * TradeNavigator.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.navigation.TradeNavigator;

class MeetingItemClickListener implements View.OnClickListener
{
	final StockVoteMeeting meeting;

	MeetingItemClickListener(StockVoteMeeting meeting)
	{
		this.meeting = meeting;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent();
		// The tag must be an Integer row position; any other tag fails the cast.
		int position = (Integer) v.getTag();
		meeting.voteData.setIndex(position);
		i.putExtra("meeting_name", meeting.voteData.getString("meeting_name"));
		i.putExtra("time", meeting.voteData.getString("begin_date") + " 至 "
				+ meeting.voteData.getString("end_date"));
		i.putExtra("code_name", meeting.voteData.getString("company_code") + "  "
				+ meeting.voteData.getString("company_name"));
		i.putExtra("meeting_seq", meeting.voteData.getString("meeting_seq"));

		i.putExtra("stock_code", meeting.voteData.getString("stock_code"));
		i.putExtra("deal_status", meeting.voteData.getString("deal_status"));
		i.putExtra("from_activity_id", meeting.getActivityId());

		i.putExtra("exchange_type", meeting.voteData.getString("exchange_type"));

		// Only this exact activity id opens VoteMotionInfoActivity directly; any other id, null
		// included, navigates to action 1-21-4-37.
		if ("1-21-4-36-1".equals(meeting.getActivityId()))
		{
			i.setClass(meeting, VoteMotionInfoActivity.class);
			meeting.startActivity(i);
		}
		else
		{
			TradeNavigator.navigateWithIntent(meeting, "1-21-4-37", i);
		}
	}
}
