/*
 * Echoes each change in one vote row's field into that row's label, then recomputes the total of
 * all rows in the group.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.navigation.StringUtils;

class VoteTotalWatcher implements InputWatcher
{
	final VoteEditItemView itemView;


	VoteTotalWatcher(VoteEditItemView view)
	{
		itemView = view;
	}


	@Override
	public void onTextChanged(CharSequence arg0)
	{
		itemView.voteTv.setText(arg0);
		// Empty fields and text that Integer.parseInt rejects add nothing, so rows holding 5,
		// nothing and 3 give 8.
		int total = 0;
		for (VoteEditItemView item : itemView.group.editItems)
		{
			if (! StringUtils.isEmpty(item.voteEdit.getText().toString()))
			{
				try
				{
					total += Integer.parseInt(item.voteEdit.getText().toString());
				}
				catch (Exception e)
				{
				}
			}
		}
		itemView.group.votedView.setText(total + "");
		

	}

}
