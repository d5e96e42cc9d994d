/*
 * Builds one voting question as a row of three radio buttons and, when the motion has sub-items,
 * one StockNetVoteChoiceItem per sub-item beneath it. setData must be called first: it stores the
 * item, inflates the layout and adds the children, because every other method reads voteItem and
 * the inflated views. getVoteResult then turns the selections into "*" followed by
 * "motion,choice;" segments, or returns a message naming the first unanswered question. The shared
 * click and check listeners are built with this group so they can act on it.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.winner.application.items.HsExpandTextView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

public class StockNetVoteChoiceGroup extends LinearLayout implements StockNetVoteAnswerView{
	RadioGroup parentRadioGroup;
	private StockNetVoteItem voteItem;
	private RadioGroup voteRadioGroup;
	private LinearLayout choiceChildLayout;
	private RadioButton agreeRadio;
	private RadioButton opposeRadio;
	private RadioButton abstainRadio;
	
	/**
	 * One view per sub-item, in the order of voteItem.subItems; getVoteResult walks this list in
	 * the same order.
	 */
	ArrayList<StockNetVoteChoiceItem> itemViews = new ArrayList<StockNetVoteChoiceItem>();

	
	public StockNetVoteChoiceGroup(Context context) {
		super(context);
	}
	public StockNetVoteChoiceGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	private void initViews(){
		this.initViews((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE));
	}
	/**
	 * Reads voteNo, voteInfo and subItems, so voteItem must already be set, as setData does before
	 * calling this.
	 */
	private void initViews(LayoutInflater pLayoutInflater){
		pLayoutInflater.inflate(R.layout.stock_net_vote_choice_group, this);
		agreeRadio = (RadioButton)findViewById(R.id.r1);
		opposeRadio = (RadioButton)findViewById(R.id.r2);
		abstainRadio = (RadioButton)findViewById(R.id.r3);
		HsExpandTextView netVoteText = (HsExpandTextView)findViewById(R.id.net_vote_text);
		TextView netVoteNo = (TextView)findViewById(R.id.net_vote_no);
		
		voteRadioGroup = (RadioGroup)findViewById(R.id.net_vote_radiogroup);
		// The 65 dp left indent is turned into pixels by StringUtils.dipToPx.
		voteRadioGroup.setPadding(StringUtils.dipToPx(65.0F), 0, 0, 0);
		choiceChildLayout = (LinearLayout) findViewById(R.id.net_vote_choice_group_child_layout);
		netVoteNo.setVisibility(View.VISIBLE);
		agreeRadio.setOnClickListener(clickListener);
		opposeRadio.setOnClickListener(clickListener);
		abstainRadio.setOnClickListener(clickListener);
		agreeRadio.setOnCheckedChangeListener(checkedListener);
		opposeRadio.setOnCheckedChangeListener(checkedListener);
		abstainRadio.setOnCheckedChangeListener(checkedListener);
		netVoteNo.setTextColor(Color.WHITE);
		
		netVoteNo.setText(voteItem.voteNo + ".");
		netVoteText.setContentText(voteItem.voteInfo);
		
		// With sub-items, the top buttons take the group-wide labels prefixed with 全部 ("all");
		// otherwise they take the plain labels.
		if(voteItem.subItems.size()>0){
			agreeRadio.setText("全部同意");
			opposeRadio.setText("全部反对");
			abstainRadio.setText("全部弃权");
		}
		else{
			agreeRadio.setText("同意");
			opposeRadio.setText("反对");
			abstainRadio.setText("弃权");
		}
	}
	private void addItems() {
		for (StockNetVoteItem item : voteItem.subItems) {
			// Each child gets voteRadioGroup through setExtraGroup, which links it to the
			// top-level buttons.
			StockNetVoteChoiceItem itemView = new StockNetVoteChoiceItem(this, getContext());
			itemView.setExtraGroup(voteRadioGroup);
			itemView.setChoice(item);
			choiceChildLayout.addView(itemView);
			itemViews.add(itemView);
		}
	}
	/**
	 * Field initializers run before any constructor body, so both listeners already exist when
	 * setData reaches initViews and registers them.
	 */
	View.OnClickListener clickListener = new StockNetVoteChoiceGroupClearListener(this);
	CompoundButton.OnCheckedChangeListener checkedListener = new StockNetVoteChoiceGroupCheckListener(this);
	
	public void selectAgree(){
		agreeRadio.setChecked(true);
		
	}
	
	
	public void selectOppose(){
		opposeRadio.setChecked(true);
	}

	public void selectAbstain(){
		abstainRadio.setChecked(true);
	}
	public void setRadioGroup(RadioGroup inRadioGroup) {
		parentRadioGroup = inRadioGroup;
	}
	/**
	 * The order matters: voteItem is read by initViews, and addItems needs the choiceChildLayout
	 * and voteRadioGroup that initViews looks up.
	 */
	public void setData(StockNetVoteItem item) {
		voteItem=item;
		initViews();
		addItems();
		
	}
	
	
	
	@Override
	public String getVoteResult() {
		StringBuffer result = new StringBuffer();
	    String errorStr = "";
		// When there are sub-items, the top-level buttons add nothing to the result; only the
		// sub-item answers follow the "*".
		if(voteItem.subItems.size()>0){
			result.append("*");
		}
		else if(voteRadioGroup!=null){
	    	int id = voteRadioGroup.getCheckedRadioButtonId();
	    	// getCheckedRadioButtonId returns -1 when nothing is checked, so a positive id means a
	    	// button is selected.
	    	if(id>0){
	    		RadioButton selectedButton = (RadioButton)findViewById(voteRadioGroup.getCheckedRadioButtonId());
	    		// The value is the 1-based position of the checked button among the group's
	    		// children. For example, if the second child is checked for motion "3", the index
	    		// is 1, the value is "2", and the result is "*3,2;".
	    		int index = voteRadioGroup.indexOfChild(selectedButton);
	    		String value = "";
	    		value = String.valueOf(index + 1);
	    		result.append("*");
	    		result.append(voteItem.voteMotion+","+value+";");
	    	}else{
	    		errorStr = "第"+voteItem.voteNo+"项未选择!";
	    		return errorStr;
	    	}
	    	
	    }
		// This list is empty when there are no sub-items, so the loop then adds nothing.
		for (StockNetVoteChoiceItem itemView : itemViews) {
			RadioGroup radioGroup = itemView.getRadioGroup();
			int id = radioGroup.getCheckedRadioButtonId();
	    	if(id>0){
	    		RadioButton selectedButton = (RadioButton)itemView.findViewById(radioGroup.getCheckedRadioButtonId());
	    		int index = radioGroup.indexOfChild(selectedButton);
	    		String value = String.valueOf(index + 1);
	    		result.append(itemView.getChoice().voteMotion+","+value+";");
	    	}else{
	    		errorStr = "第"+itemView.getChoice().voteMotion+"项未选择!";
	    		// The first unanswered sub-item stops the loop, and its voteMotion goes into the
	    		// message. Any answers already collected are discarded by the check below.
	    		break;
	    	}
		}
		if(!"".equals(errorStr)){
			return errorStr;
		}
		return result.toString();
	}
	
}
