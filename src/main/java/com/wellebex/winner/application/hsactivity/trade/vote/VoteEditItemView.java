/*
 * One editable row of a StockNetVoteEditTextGroup. setItem stores the motion and then builds the
 * row: it inflates the layout into this view, shows the motion name and attaches a
 * BranchSelectionCallback to the number field. That callback's input watcher is a
 * VoteTotalWatcher, so each edit updates this row's label and the group's total.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.watcher.BranchSelectionCallback;
import com.wellebex.stockwinner.dhzq.R;

class VoteEditItemView extends LinearLayout
{
	StockNetVoteItem item;
	TextView voteTv;
	EditText voteEdit;
	TextView nameView;
	final StockNetVoteEditTextGroup group;

	public VoteEditItemView(StockNetVoteEditTextGroup group,
			Context context)
	{
		super(context);
		this.group = group;
	}


	private void initViews()
	{
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.stock_net_vote_ed_item, this);
		
		nameView = (TextView)this.findViewById(R.id.name_tv);
		voteEdit = (EditText)this.findViewById(R.id.vote_ed);
		voteTv = (TextView)this.findViewById(R.id.vote_tv);
		
		nameView.setText(item.motionName);
		BranchSelectionCallback wathcer = new BranchSelectionCallback(1,20);
		wathcer.setInputWatcher(new VoteTotalWatcher(this));
		voteEdit.addTextChangedListener(wathcer);
	}


	public void setItem(StockNetVoteItem item)
	{
		// The item is stored first because initViews reads item.motionName.
		this.item = item;
		this.initViews();
	}
}
