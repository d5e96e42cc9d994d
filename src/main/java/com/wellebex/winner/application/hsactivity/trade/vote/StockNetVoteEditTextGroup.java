/*
 * Builds a voting question whose sub-items are answered with free text, adding one
 * VoteEditItemView per sub-item. setData must run first, because initViews reads voteItem and
 * addItems fills editItems. getVoteResult checks the fields in order and returns either a message
 * quoting the first empty field's tag or "*" followed by one "motion,text;" segment per field.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.items.HsExpandTextView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class StockNetVoteEditTextGroup extends LinearLayout implements StockNetVoteAnswerView{
	private StockNetVoteItem voteItem;
	private LinearLayout childLayout;
	ArrayList<VoteEditItemView> editItems = new ArrayList<VoteEditItemView>();
	TextView votedView;
	public StockNetVoteEditTextGroup(Context context) {
		super(context);
	}
	public StockNetVoteEditTextGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private void initViews(){
		this.initViews((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE));
	}
	/**
	 * voteItem must already be set, since its voteNo and voteInfo are shown here.
	 */
	private void initViews(LayoutInflater pLayoutInflater){
		pLayoutInflater.inflate(R.layout.stock_net_vote_ed_group, this);
		HsExpandTextView netVoteText = (HsExpandTextView)findViewById(R.id.net_vote_text);
		TextView netVoteNo = (TextView)findViewById(R.id.net_vote_no);
		childLayout = (LinearLayout) findViewById(R.id.net_vote_ed_group_child_layout);
		votedView = (TextView)findViewById(R.id.voted);

		netVoteNo.setText(voteItem.voteNo + ".");

		netVoteText.setContentText(voteItem.voteInfo);
		
	}
	private void addItems() {
		for (StockNetVoteItem item : voteItem.subItems) {
			VoteEditItemView itemView = new VoteEditItemView(this, getContext());
			itemView.setItem(item);
			// The tag holds the sub-item's voteInfo, which getVoteResult quotes when that field is
			// left empty.
			itemView.setTag(item.voteInfo);
			childLayout.addView(itemView);
			editItems.add(itemView);
		}
	}
	public void setData(StockNetVoteItem item) {
		voteItem=item;
		initViews();
		addItems();
	}
	@Override
	public String getVoteResult() {
		StringBuffer result = new StringBuffer();
		for (VoteEditItemView editItem : editItems) {
			if(StringUtils.isEmpty(editItem.voteEdit.getText().toString())){
				return "\""+(String)editItem.getTag()+"\"项未填写";
			}
			else{
				result.append(editItem.item.voteMotion+","+editItem.voteEdit.getText().toString()+";");
			}
		}
		
		// The "*" is prepended only after every field has passed the check, so an early error
		// return never carries it.
		result.insert(0, "*");
		return result.toString();
	}
	

}
