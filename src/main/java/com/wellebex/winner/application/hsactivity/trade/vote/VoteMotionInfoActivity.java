/*
 * Queries the motions of one meeting and shows them as a flat list. Each onResume reads
 * meeting_seq and stock_code from the intent and sends a VoteRequest with a
 * VoteMotionMessageHandler built on this activity. showMotions rebuilds its collections from the
 * response packet. It groups rows by the whole-number part of vote_motion, keeping first-seen
 * order, and attaches decimal-numbered rows to their group as sub-items. It then flattens the
 * groups into motionItems for a new VoteMotionInfoAdapter.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Bundle;
import android.widget.ListView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.packet.trade.biz.vote.VoteRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class VoteMotionInfoActivity extends TradeAbstractActivity {
	private ListView motionListView;
	private ResultHandler responseListener = new VoteMotionMessageHandler(this);
	private AuthProductResponse voteData;
	/**
	 * voteInfo texts already placed as sub-items, shared across all groups, so a later row with
	 * the same voteInfo is dropped even under another number.
	 */
	ArrayList<String> voteInfoTitles = new ArrayList<String>();
	/**
	 * Collects the vote_info of every whole-number row; this is used to tell header rows from
	 * sub-motions when a key already exists.
	 */
	ArrayList<String> duplicateVoteInfos = new ArrayList<String>();
	/**
	 * Keyed by the whole-number string; the first row seen for a key becomes that group's item.
	 */
	private LinkedHashMap<String,StockNetVoteItem> groupedMotions = new LinkedHashMap<String,StockNetVoteItem>();
	private ArrayList<StockNetVoteItem> motionItems = new ArrayList<StockNetVoteItem>();
	
	
	@Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.stock_vote_motion_info_activity);
		motionListView = (ListView) findViewById(R.id.motion_list);
	}
	
	
	@Override
	public CharSequence getCustomeTitle() {
	    return "议案信息查询";
	}


	void showMotions(Packet msg){
		// Everything is cleared first because each onResume sends a new request, and the results
		// must not pile up.
		groupedMotions.clear();
		voteInfoTitles.clear();
		duplicateVoteInfos.clear();
		motionItems.clear();
		voteData = new AuthProductResponse(msg.getBody());
		for (int i = 0; i < voteData.getRowCount(); i++) {
			voteData.moveToRow(i);
			String index = voteData.getString("vote_motion");
			// Rows with an empty vote_motion are skipped without an entry.
			boolean isEmpty = StringUtils.isEmpty(index);
			try {
				if(!isEmpty){
					// For example, "3.01" parses to 3.01 and truncates to 3, giving key "3". A
					// value that is not a number throws, and the catch below skips the row.
					float value = Float.valueOf(index);
					int voteIndex = (int) value;
					
					StockNetVoteItem voteItem = new StockNetVoteItem();
					voteItem.voteNo = ""+voteIndex;
					voteItem.voteMotion= voteData.getString("vote_motion");
					voteItem.initDate = voteData.getString("init_date");
					voteItem.voteInfo= voteData.getString("vote_info");
					voteItem.voteType= voteData.getString("vote_type");
					voteItem.voteNumControl= voteData.getString("vote_numcontrol");
					voteItem.enRefCode= voteData.getString("en_refcode");
					voteItem.voteRelation = voteData.getString("vote_relation");
					voteItem.meetingSeq= voteData.getString("meeting_seq");
					voteItem.meetingName= voteData.getString("meeting_name");
					voteItem.positionStr= voteData.getString("position_str");
					// whole-number motions are group headers, decimal ones are sub-motions
					if(!index.matches("\\d+\\.\\d+$")){
						voteItem.title = voteData.getString("vote_info");
						duplicateVoteInfos.add(voteData.getString("vote_info"));
					}
					// A whole-number row whose key already exists is always dropped here, because
					// its title was just added to duplicateVoteInfos.
					if(groupedMotions.containsKey(""+voteIndex)){
						if(!duplicateVoteInfos.contains(voteItem.title)){
							ArrayList<StockNetVoteItem> subVoteChoices = groupedMotions.get(""+voteIndex).subItems;
							if(!voteInfoTitles.contains(voteItem.voteInfo)){
								voteInfoTitles.add(voteItem.voteInfo);
								ArrayList<Map.Entry<String,StockNetVoteItem>> entryArray = new ArrayList<Map.Entry<String,StockNetVoteItem>>(groupedMotions.entrySet());
								// The header title is taken from the group keyed by the same whole number.
								// For example, motion "3.01" takes the title of group "3".
								String title = groupedMotions.get(""+voteIndex).title;
								voteItem.title = title;
								subVoteChoices.add(voteItem);
							}
						}
					}
					else{
						// The first row for a number becomes the group even when it is decimal. If
						// "3.01" comes before "3", then "3.01" becomes group "3" and the later "3"
						// row is dropped.
						groupedMotions.put(""+voteIndex, voteItem);
					}
				}
			} catch (Exception e) {
				continue;
			}
		}
		// A group with no sub-items adds a new item copied from its fields; a group with sub-items
		// adds only those, not the group item itself.
		ArrayList<Map.Entry<String,StockNetVoteItem>> entryList = new ArrayList<Map.Entry<String,StockNetVoteItem>>(groupedMotions.entrySet());
		for (Map.Entry<String, StockNetVoteItem> entry : entryList) {
			if(entry.getValue().subItems.size()==0){
				StockNetVoteItem motion = entry.getValue();
				StockNetVoteItem childItem = new StockNetVoteItem();
				childItem.voteNo = motion.voteNo;
				childItem.voteMotion= motion.voteMotion;
				childItem.initDate = motion.initDate;
				childItem.voteInfo= motion.voteInfo;
				childItem.title = motion.title;
				childItem.voteType= motion.voteType;
				childItem.voteNumControl= motion.voteNumControl;
				childItem.enRefCode= motion.enRefCode;
				childItem.voteRelation = motion.voteRelation;
				childItem.meetingSeq= motion.meetingSeq;
				childItem.meetingName= motion.meetingName;
				childItem.positionStr= motion.positionStr;
				motionItems.add(childItem);
			}
			else{
				ArrayList<StockNetVoteItem> array = entry.getValue().subItems;
				motionItems.addAll(array);
			}
		}
		
		// A new adapter is set on each response, replacing the previous list.
		VoteMotionInfoAdapter adapterTemp = new VoteMotionInfoAdapter(this, this, motionItems);
		motionListView.setAdapter(adapterTemp);
		adapterTemp.notifyDataSetChanged();
	}
	@Override
    protected void onResume() {
		super.onResume();
		// Runs on every resume, so the motion list is fetched again each time the activity returns
		// to the front.
		String meetingSeq = getIntent().getStringExtra("meeting_seq");
		String stockCode = getIntent().getStringExtra("stock_code");
		requestMotionInfo(meetingSeq, stockCode);
	}

	private void requestMotionInfo(String meetingSeq, String stockCode) {
		VoteRequest request = new VoteRequest();
		request.setFieldValue("meeting_seq", meetingSeq);
		request.setFieldValue("stock_code", stockCode);
		TradeRequests.sendRequest(request, responseListener);
	}
}
