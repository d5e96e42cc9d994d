/*
 * Lists network-vote meetings or motions as inflated rows. On create it reads the configured vote
 * type and chooses a request path from the activity id: requestVoteList or requestVoteItems. Both
 * requests go out with responseListener, a MeetingMessageHandler built with this activity.
 * showVoteList parses a response packet into voteData and adds one row per record. Each row is
 * tagged with its row index and shares itemClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.common.busi.model.trade.vote.VoteOptionRequest;
import com.wellebex.sdk.comm.packet.trade.biz.vote.VoteStockRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.SingleDateSearchView;
import com.wellebex.stockwinner.dhzq.R;

public class StockVoteMeeting extends TradeAbstractActivity {
	private LinearLayout listLayout;
	private SingleDateSearchView dateSearchView;
	AuthProductResponse voteData;
	/**
	 * Holds "0" until onWellebexCreate replaces it with the trade_net_vote_type config value. "0"
	 * selects company fields and VoteOptionRequest; any other value selects stock fields and
	 * VoteStockRequest.
	 */
	private String voteType = "0";
	private View.OnClickListener itemClickListener = new MeetingItemClickListener(this);
	private ResultHandler responseListener = new MeetingMessageHandler(this);
		
	
	
	private void requestVoteList(){
		// Asks for up to 1000 records, starting from position "0".
		VoteStockRequest request = new VoteStockRequest();
		request.setFieldValue("position_str", "0");
		request.setFieldValue("request_num", "1000");
		TradeRequests.sendRequest(request, responseListener);
	}
	@SuppressWarnings("deprecation")
	void showVoteList(Packet msg){
		
		voteData = new AuthProductResponse(msg.getBody());
		// With no records, only a toast is shown and listLayout is left unchanged.
		if(voteData.getRowCount()<=0){
			StringUtils.showToast("没有可投票信息");
		}
		else{
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);      

			for (int i = 0; i < voteData.getRowCount(); i++) {
				LinearLayout infoLayout = (LinearLayout) inflater.inflate(R.layout.stock_vote_meeting_list_item, null);
				TextView infoText = (TextView)infoLayout.findViewById(R.id.vote_info);
				TextView voteStatus = (TextView)infoLayout.findViewById(R.id.vote_status);
				TextView codeName = (TextView)infoLayout.findViewById(R.id.vote_code_name);
				TextView voteTime = (TextView)infoLayout.findViewById(R.id.vote_time);
				// moveToRow sets the record that the following getString calls read.
				voteData.moveToRow(i);
				infoText.setText(voteData.getString("meeting_name"));
				String status = voteData.getString("deal_status");
				// An empty status leaves voteStatus with its layout's visibility. "0" shows the
				// voted label on a grey background, and any other value shows the not-voted label.
				if(!StringUtils.isEmpty(status)){
					voteStatus.setVisibility(View.VISIBLE);
					if(status.equals("0")){
						voteStatus.setBackgroundColor(0xffa5a5a5);
						voteStatus.setText("已投票");
					}else{
						voteStatus.setText("未投票");
					}
				}
				if(voteType.equals("0")){
					codeName.setText(voteData.getString("company_code")+"  "+voteData.getString("company_name"));
				}
				else{
					codeName.setText(voteData.getString("stock_code")+"  "+voteData.getString("stock_name"));
				}
				// Shows the record's begin_date and end_date joined as a range.
				voteTime.setText(voteData.getString("begin_date")+" 至 "+voteData.getString("end_date"));
				
				// The tag is the row's index in voteData, so the click listener can go back to the
				// matching record.
				infoLayout.setTag(i);
				infoLayout.setOnClickListener(itemClickListener);
				listLayout.addView(infoLayout);
			}
		}
	}
	
	private void requestVoteItems(){
		AuthProductResponse request;
		if(voteType.equals("0")){
			request = new VoteOptionRequest();
		}
		else{
			request = new VoteStockRequest();
		}
		// The market type comes from the activity id: the "-1" id sends "1", the "-2" id sends
		// "2", and any other id sends no market type.
		if(getActivityId().equals("1-21-4-37-1")){
			request.setMarketType("1");
		}
		else if(getActivityId().equals("1-21-4-37-2")){
			request.setMarketType("2");
		}
		request.setFieldValue("position_str", "0");
		request.setFieldValue("request_num", "1000");
		TradeRequests.sendRequest(request, responseListener);
	}
	
	@Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.stock_vote_meeting_activity);
		voteType = AppCore.getInstance().getConfigManager().getConfig("trade_net_vote_type");
		listLayout = (LinearLayout) findViewById(R.id.vote_meeting_layout);
		dateSearchView = (SingleDateSearchView) findViewById(R.id.date_search);
		// Only activity "1-21-4-36-1" loads the meeting list, and the date search view takes focus
		// while hidden. Every other id loads the vote items instead.
		if("1-21-4-36-1".equals(getActivityId())){
			dateSearchView.setVisibility(View.GONE);
			dateSearchView.setFocusable(true);
			dateSearchView.setFocusableInTouchMode(true);
			dateSearchView.requestFocus();
			requestVoteList();
		}
		else{
			dateSearchView.setVisibility(View.GONE);
			requestVoteItems();
		}
	}
	@Override
    protected void onResume() {
        super.onResume();    
    }
}
