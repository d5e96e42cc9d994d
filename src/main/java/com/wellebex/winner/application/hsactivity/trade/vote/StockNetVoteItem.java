package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.ArrayList;

/**
 * One motion of a shareholder meeting's vote (or one of its sub-motions, in subItems), with the
 * fields the vote replies give it (meeting, motion, vote type and control), and the fee, rate,
 * limit and notice that the motion list shows.
 */
public class StockNetVoteItem {
	public String voteNo;
	public String title;
	public String voteInfo;
	public String voteMotion;
	public String voteType;
	public String voteRelation;
	public String voteNumControl;
	public String numControl;
	public String meetingSeq;
	public String meetingName;
	public String initDate;
	public String enRefCode;
	public String positionStr;
	public String motionName;
	public String code;
	public String content;
	public String amount;
	public String date;
	public String fee;
	public String rate;
	public String limit;
	public String notice;
	public ArrayList<StockNetVoteItem> subItems = new ArrayList<StockNetVoteItem>();
}
