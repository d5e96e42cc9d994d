/*
 * Screen for voting on a meeting's motions, or for showing a web voting page when a url extra is
 * given. onWellebexCreate picks the layout from intent extras and the trade_net_vote_type config,
 * then sends the first query; every request shares responseHandler. parseVoteList and
 * parseVoteMotions turn reply packets into vote groups in voteGroupMap, and loadStockCodes and
 * loadRefCodes turn them into spinner codes. renderVoteGroups builds one view per group plus a
 * select-all row. submitVote sends the collected choices as a batch with the selected code and a
 * stock account. Views and choiceGroups are cleared before each detail query so replies are not
 * mixed with old choices.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.http.packet.RequestPacket;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.packet.trade.biz.vote.BatchVoteRequest;
import com.wellebex.sdk.comm.packet.trade.biz.vote.VoteRequest;
import com.wellebex.sdk.comm.packet.trade.biz.vote.VoteStockRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StockNetVote extends TradeAbstractActivity {
	/**
	 * Keyed by the integer part of each row's vote number. The first row with a given number
	 * becomes the group, and later rows with that number go into its subItems.
	 */
	private LinkedHashMap<String, StockNetVoteItem> voteGroupMap = new LinkedHashMap<String, StockNetVoteItem>();
	private AuthProductResponse voteResultSet;
	/**
	 * Overwritten from trade_net_vote_type on create. "0" selects the meeting detail queries; any
	 * other value selects the vote stock queries.
	 */
	private String voteType = "0";
	/**
	 * Set from every parsed row, so after parsing it holds the last row's meeting_seq.
	 */
	String meetingSeq = "";
	/**
	 * When exchangeTypeParam is non-empty, it replaces exchange_type in submitVote and picks the
	 * stock account. stockAccount keeps its last value if no account is found.
	 */
	private String exchangeTypeParam = "", stockAccount = "";
	String stockCodeText, exchangeTypeText;
	/**
	 * A non-null url extra switches the screen to the web view layout.
	 */
	String url = null;
	private String activityName = null;
	/**
	 * Replaced on create, and it becomes null when the intent carries no exchange_type extra.
	 */
	private String exchangeType = "1";

	/**
	 * Used only by parseVoteMotions to drop repeated rows. seenVoteInfos spans all groups, not
	 * just one.
	 */
	ArrayList<String> seenVoteInfos = new ArrayList<String>();
	ArrayList<String> hiddenVoteInfos = new ArrayList<String>();

	Spinner codeSpinner;
	LinearLayout choiceContainer;
	/**
	 * Maps each code to the spinner label "投票代码:" plus the code; submitVote relies on that colon
	 * to get the code back.
	 */
	LinkedHashMap<String, String> stockCodeMap;
	WebView webView;
	StringBuffer logBuffer;

	private void initWebView() {
		webView = (WebView) this.findViewById(R.id.stock_net_vote_webview);
		webView.getSettings().setBuiltInZoomControls(true); // 可以缩放
		webView.getSettings().setUseWideViewPort(true); // 可以调整图片至适合webview的大小
	}

	/**
	 * Wires the vote button and the code spinner; the header shows the meeting_name and time
	 * extras.
	 */
	private void initViews(Intent intent) {
		choiceContainer = (LinearLayout) this
				.findViewById(R.id.net_vote_linear);
		voteButton = (Button) this.findViewById(R.id.vote_btn);
		voteButton.setOnClickListener(voteClickListener);
		TextView voteInfo = (TextView) this.findViewById(R.id.vote_info);
		TextView voteTime = (TextView) this.findViewById(R.id.vote_time);
		voteInfo.setText(intent.getStringExtra("meeting_name"));
		voteTime.setText(intent.getStringExtra("time"));

		codeSpinner = (Spinner) this.findViewById(R.id.net_vote_code_spinner);
		codeSpinner
				.setOnItemSelectedListener(new StockNetVoteSpinnerListener(this));
	}

	/**
	 * Each row's en_refcode may hold several codes joined by '|'; for example, "600001|600002"
	 * gives two entries. A repeated code keeps one entry in its first position. The map is
	 * replaced rather than merged, so codes from earlier replies are dropped. The spinner is
	 * filled through runOnUiThread.
	 */
	void loadRefCodes(Packet packet) {
		stockCodeMap = new LinkedHashMap<String, String>();
		AuthProductResponse response = new AuthProductResponse(packet.getData());
		for (int i = 0; i < response.getRowCount(); ++i) {
			response.setIndex(i);
			String refCode = response.getString("en_refcode");
			if (!StringUtils.isEmpty(refCode)) {
				String[] codes = refCode.split("\\|");
				for (int j = 0; j < codes.length; ++j) {
					stockCodeMap.put(codes[j], "投票代码:" + codes[j]);
				}
			}
		}
		this.runOnUiThread(new StockNetVoteSpinnerFillTask(this));
	}

	private void requestMeetingDetail(String meetingSeq) {
		VoteRequest requestInstance = new VoteRequest();
		requestInstance.setParameter("meeting_seq", meetingSeq);
		// The id goes into pendingQueryId, which the other detail queries share, so it holds only
		// the latest one.
		pendingQueryId = TradeRequests.sendRequest(requestInstance,
				responseHandler);
	}

	private void requestMeetingDetailByExchange(String meetingSeq,
			String exchangeType) {
		VoteRequest requestInstance = new VoteRequest();
		requestInstance.setParameter("meeting_seq", meetingSeq);
		requestInstance.setParameter("exchange_type", exchangeType);
		pendingQueryId = TradeRequests.sendRequest(requestInstance,
				responseHandler);
	}

	private void requestVoteStocks(String meetingSeq, String stockCode,
			String exchangeType) {
		// Old vote views and tracked choice groups are cleared before the query, so the reply is
		// drawn into an empty container.
		choiceContainer.removeAllViews();
		choiceGroups.clear();
		VoteStockRequest requestInstance = new VoteStockRequest();
		requestInstance.setParameter("meeting_seq", meetingSeq);
		requestInstance.setParameter("stock_code", stockCode);
		requestInstance.setParameter("exchange_type", exchangeType);
		pendingQueryId = TradeRequests.sendRequest(requestInstance,
				responseHandler);
	}

	/**
	 * Sorts a copy of the entries with StockNetVoteEntryComparator, leaving the map in insertion
	 * order. It then passes the sorted list to StockNetVoteLoadRunnable on the UI thread.
	 */
	private void showVoteGroups(LinkedHashMap<String, StockNetVoteItem> voteGroupMap) {
		ArrayList<Map.Entry<String, StockNetVoteItem>> sortedEntries = new ArrayList<Map.Entry<String, StockNetVoteItem>>(
				voteGroupMap.entrySet());
		Collections.sort(sortedEntries,
				new StockNetVoteEntryComparator(this));
		this.runOnUiThread(new StockNetVoteLoadRunnable(this, sortedEntries));
	}

	/**
	 * An item with vote type "0" becomes a choice group and is tracked in choiceGroups; any other
	 * type becomes an edit text group that is not tracked. If there is at least one choice group,
	 * a select-all row with three radio buttons is added after all groups. Its RadioGroup is then
	 * given to every tracked choice group.
	 */
	void renderVoteGroups(List<Map.Entry<String, StockNetVoteItem>> entryList) {
		int n = 0;
		boolean hasChoiceGroup = false;
		Iterator<Map.Entry<String, StockNetVoteItem>> iterator = entryList
				.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, StockNetVoteItem> entry = iterator.next();
			StockNetVoteItem voteItem = entry.getValue();
			if (voteItem.voteType.equals("0")) {
				StockNetVoteChoiceGroup voteChoiceGroup = new StockNetVoteChoiceGroup(
						this);
				voteChoiceGroup.setData(voteItem);
				choiceContainer.addView(voteChoiceGroup);
				this.choiceGroups.add(voteChoiceGroup);
				hasChoiceGroup = true;
			} else {
				StockNetVoteEditTextGroup voteEditTextGroup = new StockNetVoteEditTextGroup(
						this);
				voteEditTextGroup.setData(voteItem);
				choiceContainer.addView(voteEditTextGroup);
			}
		}
		if (hasChoiceGroup) {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService("layout_inflater");
			LinearLayout choiceLayout = (LinearLayout) inflater.inflate(
					R.layout.stock_net_vote_choice_all, null);
			RadioGroup radioGroup = (RadioGroup) choiceLayout
					.findViewById(R.id.net_vote_radiogroup);
			RadioButton radio0 = (RadioButton) choiceLayout
					.findViewById(R.id.all_r1);
			RadioButton radio1 = (RadioButton) choiceLayout
					.findViewById(R.id.all_r2);
			RadioButton radio2 = (RadioButton) choiceLayout
					.findViewById(R.id.all_r3);
			radio0.setOnClickListener(choiceClickListener);
			radio1.setOnClickListener(choiceClickListener);
			radio2.setOnClickListener(choiceClickListener);
			choiceContainer.addView(choiceLayout);
			while (n < choiceGroups.size()) {
				choiceGroups.get(n).setRadioGroup(radioGroup);
				++n;
			}
		}
	}

	private Button voteButton;
	private ResultHandler responseHandler = new StockNetVoteResponseHandler(
			this);
	/**
	 * Holds only choice-type groups, in display order, and is cleared together with
	 * choiceContainer.
	 */
	ArrayList<StockNetVoteChoiceGroup> choiceGroups = new ArrayList<StockNetVoteChoiceGroup>();
	private View.OnClickListener choiceClickListener = new StockNetVoteSelectAllListener(
			this);
	private View.OnClickListener voteClickListener = new StockNetVoteSubmitClickListener(
			this);

	/**
	 * Appends the device's Wi-Fi MAC, the ticket, the check string, the current user id, the
	 * branch number and the stored phone number to conUrl. Each piece starts with '&', so conUrl
	 * must already contain a query part. auth_product_type is sent with no value, and the phone
	 * number fills both auth_op_station and telphone.
	 */
	final String buildWebUrl(final String conServiceTicket,
			final String conCheckString, final String conUrl) {
		String macAddr = ((WifiManager) getSystemService("wifi"))
				.getConnectionInfo().getMacAddress();// 获取mac地址
		getWinnerApplication();
		String accountUserId = AppCore.getInstance().getStockDataManager()
				.getCurrentAccount().getUserId();
		getWinnerApplication();
		String clientAccountNo = AppCore.getInstance().getStockDataManager()
				.getCurrentAccount().getBranchNo();
		getWinnerApplication();
		String opStation = AppCore.getInstance().getPreferences().getTelephone();
		getWinnerApplication();
		String telephone = AppCore.getInstance().getPreferences().getTelephone();
		return conUrl + "&mac_address=" + macAddr
				+ "&servticket_id=" + conServiceTicket + "&check_string="
				+ conCheckString + "&app_user_id=" + accountUserId
				+ "&branch_no=" + clientAccountNo + "&auth_op_station="
				+ opStation + "&auth_product_type=" + "&telphone="
				+ telephone;
	}

	/**
	 * Requests routing data for the web page, using router_system_id from config. Unlike the
	 * detail queries, its request id is not stored.
	 */
	private void requestRouterSystem() {
		getWinnerApplication();
		String routerSysId = AppCore.getInstance().getConfigManager()
				.getConfig("trade_net_vote_router_system_id");
		RequestPacket requestInstance = new RequestPacket(103, 840);
		requestInstance.setParameter("router_system_id", routerSysId);
		TradeRequests.sendRequest(requestInstance, responseHandler);
	}

	/**
	 * Splits codes the same way as loadRefCodes, but from the stock_code column, and then posts
	 * StockNetVoteSpinnerRefreshTask instead of the fill task.
	 */
	final void loadStockCodes(Packet packet) {
		stockCodeMap = new LinkedHashMap<String, String>();
		AuthProductResponse response = new AuthProductResponse(packet.getData());
		for (int i = 0; i < response.getRowCount(); ++i) {
			response.setIndex(i);
			String stockCode = response.getString("stock_code");
			if (!StringUtils.isEmpty(stockCode)) {
				String[] codes = stockCode.split("\\|");
				for (int j = 0; j < codes.length; ++j) {
					stockCodeMap.put(codes[j], "投票代码:" + codes[j]);
				}
			}
		}
		this.runOnUiThread(new StockNetVoteSpinnerRefreshTask(this));
	}

	/**
	 * Clears the shown groups, then queries one stock's vote detail. The id is kept in
	 * pendingStockQueryId, separate from pendingQueryId.
	 */
	final void requestStockDetail(String meetingSeq, String positionStr) {
		this.choiceContainer.removeAllViews();
		this.choiceGroups.clear();

		VoteRequest voteRequest = new VoteRequest();
		voteRequest.setParameter("meeting_seq", meetingSeq);
		voteRequest.setParameter("stock_code", positionStr);
		this.pendingStockQueryId = TradeRequests.sendRequest(voteRequest,
				this.responseHandler);
	}

	/**
	 * Groups rows by stock_code, read as a number and truncated: rows "1.00", "1.01" and "2.00"
	 * give group "1" with one sub item and group "2". Empty codes are skipped. A code that does
	 * not parse as a number is dropped by the empty catch.
	 */
	final void parseVoteList(Packet packet) {
		this.voteGroupMap.clear();
		this.voteResultSet = new AuthProductResponse(packet.getData());
		int i = 0;
		while (i < this.voteResultSet.getRowCount()) {
			this.voteResultSet.setIndex(i);
			this.meetingSeq = this.voteResultSet.getString("meeting_seq");
			String stockCode = this.voteResultSet.getString("stock_code");
			if (!StringUtils.isEmpty(stockCode)) {
				try {
					float code;
					code = Float.valueOf(stockCode).floatValue();
					int intCode = (int) code;
					StockNetVoteItem voteItem = new StockNetVoteItem();
					voteItem.voteNo = "" + intCode;
					voteItem.voteMotion = this.voteResultSet
							.getString("vote_motion");
					voteItem.initDate = this.voteResultSet
							.getString("init_date");
					voteItem.voteInfo = this.voteResultSet
							.getString("vote_info");
					voteItem.voteType = this.voteResultSet
							.getString("vote_type");
					// This reply is read with the column name numcontrol, while parseVoteMotions
					// reads vote_numcontrol.
					voteItem.numControl = this.voteResultSet
							.getString("numcontrol");
					voteItem.enRefCode = this.voteResultSet
							.getString("en_refcode");
					voteItem.voteRelation = this.voteResultSet
							.getString("vote_relation");
					voteItem.meetingSeq = this.voteResultSet
							.getString("meeting_seq");
					voteItem.meetingName = this.voteResultSet
							.getString("meeting_name");
					voteItem.positionStr = this.voteResultSet
							.getString("position_str");
					if (this.voteGroupMap.containsKey("" + intCode)) {
						this.voteGroupMap.get("" + intCode).subItems
								.add(voteItem);
					} else {
						this.voteGroupMap.put("" + intCode, voteItem);
					}
				} catch (Exception e) {

				}
			}
			++i;
		}
		this.showVoteGroups(this.voteGroupMap);
	}

	private void requestStockVoteDetail(String meetingSeq, String positionStr) {
		choiceContainer.removeAllViews();
		choiceGroups.clear();
		VoteStockRequest requestInstance = new VoteStockRequest();
		requestInstance.setParameter("meeting_seq", meetingSeq);
		requestInstance.setParameter("stock_code", positionStr);
		pendingQueryId = TradeRequests.sendRequest(requestInstance,
				responseHandler);
	}

	/**
	 * Works like parseVoteList but groups by vote_motion, with two filters on rows joining an
	 * existing group. A motion with no decimal part, such as "3", adds its vote_info to
	 * hiddenVoteInfos, and any later sub row with that vote_info is dropped. A sub row whose
	 * vote_info was already added to any group is dropped as well. Group head rows skip both
	 * checks.
	 */
	final void parseVoteMotions(Packet data) {
		this.voteGroupMap.clear();
		this.seenVoteInfos.clear();
		this.hiddenVoteInfos.clear();
		this.voteResultSet = new AuthProductResponse(data.getData());
		for (int i = 0; i < this.voteResultSet.getRowCount(); ++i) {
			this.voteResultSet.setIndex(i);
			this.meetingSeq = this.voteResultSet.getString("meeting_seq");
			final String voteMotion = this.voteResultSet.getString("vote_motion");
			if (StringUtils.isEmpty(voteMotion)) {
				continue;
			}
			try {
				float voteMo = Float.valueOf(voteMotion);
				// matches needs the whole string to be digits, a dot, then digits, so "3.1" passes
				// while "3" and "3." do not.
				if (!voteMotion.matches("\\d+\\.\\d+$")) {
					this.hiddenVoteInfos.add(this.voteResultSet
							.getString("vote_info"));
				}
				final int voteNo = (int) voteMo;
				StockNetVoteItem voteItem = new StockNetVoteItem();
				voteItem.voteNo = "" + voteNo;
				voteItem.voteMotion = this.voteResultSet
						.getString("vote_motion");
				voteItem.initDate = this.voteResultSet
						.getString("init_date");
				voteItem.voteInfo = this.voteResultSet
						.getString("vote_info");
				voteItem.voteType = this.voteResultSet
						.getString("vote_type");
				voteItem.numControl = this.voteResultSet
						.getString("vote_numcontrol");
				voteItem.enRefCode = this.voteResultSet
						.getString("en_refcode");
				voteItem.voteRelation = this.voteResultSet
						.getString("vote_relation");
				voteItem.meetingSeq = this.voteResultSet
						.getString("meeting_seq");
				voteItem.meetingName = this.voteResultSet
						.getString("meeting_name");
				voteItem.positionStr = this.voteResultSet
						.getString("position_str");
				if (this.voteGroupMap.containsKey("" + voteNo)) {
					// A non-decimal row's own vote_info was just added above, so such a row never
					// becomes a sub item.
					if (this.hiddenVoteInfos.contains(voteItem.voteInfo)) {
						continue;
					}
					final ArrayList<StockNetVoteItem> subItems = this.voteGroupMap
							.get("" + voteNo).subItems;
					if (this.seenVoteInfos.contains(voteItem.voteInfo)) {
						continue;
					}
					this.seenVoteInfos.add(voteItem.voteInfo);
					subItems.add(voteItem);
				} else {
					this.voteGroupMap.put("" + voteNo, voteItem);
				}
			} catch (Exception e) {

			}

		}
		this.showVoteGroups(this.voteGroupMap);
	}

	/**
	 * Sends all collected choices in one batch request. stock_code is the part after the first ':'
	 * of the selected spinner text, so "投票代码:600001" gives "600001". If nothing is selected,
	 * stock_code is left out.
	 */
	final void submitVote(final String meetingSeq, final String entrustInfo) {
		BatchVoteRequest requestInstance = new BatchVoteRequest();
		requestInstance.setParameter("meeting_seq", meetingSeq);
		if (codeSpinner.getSelectedItem() != null) {
			requestInstance
					.setParameter("stock_code", codeSpinner.getSelectedItem()
							.toString().split(":")[1]);
		}
		// exchange_type is first set from exchangeType and then replaced by exchangeTypeParam when
		// that is non-empty.
		requestInstance.setParameter("exchange_type", exchangeType);
		requestInstance.setParameter("batch_info", entrustInfo);
		if (!StringUtils.isEmpty(this.exchangeTypeParam)) {
			requestInstance.setParameter("exchange_type", this.exchangeTypeParam);
		}
		// The first stock account for that exchange type is used; if there is none, the previous
		// value (initially "") is sent.
		ArrayList<String> accounts = AccountUtils
				.getStockAccounts(this.exchangeTypeParam);
		if (accounts.size() > 0) {
			stockAccount = accounts.get(0);
		}
		requestInstance.setParameter("stock_account", stockAccount);
		TradeRequests.sendRequest(requestInstance, responseHandler);
	}

	/**
	 * Both ids stay -1 until the matching kind of request is sent.
	 */
	int pendingQueryId = -1;
	int pendingStockQueryId = -1;

	/**
	 * Uses the name extra as the title, falls back to 网络投票, and keeps the result in activityName.
	 */
	@Override
	public CharSequence getCustomeTitle() {
		Intent intent = this.getIntent();
		this.activityName = intent.getStringExtra("name");
		return (this.activityName == null) ? "网络投票" : this.activityName;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		this.getWinnerApplication();
		this.voteType = AppCore.getInstance().getConfigManager()
				.getConfig("trade_net_vote_type");
		Intent intent = getIntent();
		this.url = intent.getStringExtra("url");
		String fromActivityID = intent.getStringExtra("from_activity_id");// 获取跳转来的界面的ID
		// The two known source screens fix the exchange type to "1" or "2"; from any other screen
		// it comes from the exchange_type extra.
		if ("1-21-4-37-1".equals(fromActivityID)) {
			this.exchangeType = "1";
			this.exchangeTypeParam = "1";
		} else if ("1-21-4-37-2".equals(fromActivityID)) {
			this.exchangeType = "2";
			this.exchangeTypeParam = "2";
		} else {
			this.exchangeType = intent.getStringExtra("exchange_type");
			this.exchangeTypeParam = this.exchangeType;
		}
		// A url extra takes precedence over the configured vote type.
		if (url != null) {
			this.setContentView(R.layout.stock_net_vote_activity2);
			this.initWebView();
			this.requestRouterSystem();
		} else if (this.voteType.equals("0")) {
			this.setContentView(R.layout.stock_net_vote_activity);
			this.initViews(intent);
			// With a type extra, its value is sent as the exchange type and exchangeType is
			// ignored. Without one, a null exchangeType falls back to the query that sends no
			// exchange type.
			if (intent.getStringExtra("type") == null) {
				if (this.exchangeType != null) {
					this.requestMeetingDetailByExchange(intent
							.getStringExtra("meeting_seq"), this.exchangeType);
				} else {
					this.requestMeetingDetail(intent
							.getStringExtra("meeting_seq"));
				}
			} else {
				this.requestMeetingDetailByExchange(intent
						.getStringExtra("meeting_seq"), intent
						.getStringExtra("type"));
			}
		} else {
			this.setContentView(R.layout.stock_net_vote_activity);
			this.initViews(intent);
			if (intent.getStringExtra("type") == null) {
				if (this.exchangeType != null) {
					this.requestVoteStocks(intent
							.getStringExtra("meeting_seq"), intent
							.getStringExtra("stock_code"), this.exchangeType);
				} else {
					this.requestStockVoteDetail(intent
							.getStringExtra("meeting_seq"), intent
							.getStringExtra("stock_code"));
				}
			} else {
				this.requestVoteStocks(intent.getStringExtra("meeting_seq"),
						intent.getStringExtra("type"), intent
								.getStringExtra("type"));
			}
		}
	}
}
