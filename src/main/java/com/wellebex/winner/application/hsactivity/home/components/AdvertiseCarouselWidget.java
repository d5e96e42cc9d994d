/*
 * Shows a rolling banner carousel on the home screen and turns a tap on a banner into navigation.
 * attachTo loads the banners from AdvertiseManager, copies each one's bitmap into advBitmaps at
 * the same index, and hands that array, the NoticeNum dot indicator and a click listener to
 * RollViewPager. onResume and onPause start and stop the rolling once the pager exists.
 * onAdvertiseClick picks a route from the tapped banner's url: a web page, a native screen, the
 * login screen, or the account-opening screen. buildAccountModel turns a function 200 login reply
 * into an AccountInfo, and keeps the parsed reply in loginInfo as a side effect.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.config.ClientSettings;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.protocol.biz.packet.trade.account.CorpAccountResponse;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.widget.NoticeNum;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.AdvertiseManager;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertiseCarouselWidget extends BaseHomeComponent{
	private RollViewPager viewPager;//轮播
	private NoticeNum noticeNum;//下标
	private Context context = null;
	private View rootView = null;
	/**
	 * Filled in attachTo; a click position indexes this list, so it must stay in step with
	 * advBitmaps, whose entry i is banner i's bitmap.
	 */
	private List<BannerItem> advList = null;
	private Bitmap[] advBitmaps;
	/**
	 * Written by buildAccountModel each time it accepts a reply; it is null until then.
	 */
	CorpAccountResponse loginInfo ;   //登录后服务器返回的登录信息
	/**
	 * Copied as is into the "account_content" and "password" fields of the account built by
	 * buildAccountModel.
	 */
	String accountContent;   //用户输入的资金账号
	String password;
	/** Takes the reply to the login sent with the account screen's credentials. */
	public Handler handler = new AdvertiseLoginHandler(this);
	
	/**
	 * Keeps the activity's base context for toasts and analytics; navigation and inflation use the
	 * base class's activity instead.
	 */
	public AdvertiseCarouselWidget(Activity context,Handler handler){
		super(context,handler);
		this.context = context.getBaseContext();
		
	}
	
	/**
	 * position indexes advList, so it must lie between 0 and advList.size() - 1.
	 */
	void onAdvertiseClick(int position) {
		// The analytics event is sent only when the config value is exactly "1".
		if (AppCore.getInstance().getConfigManager().getConfig(
				"talkigdata_enable").equals("1")){
			TCAgent.onEvent(context, "100002",advList.get(position).getName() );
		}
		String url = advList.get(position).getUrl();
		// A null or empty url makes the tap do nothing.
		if(!TextUtils.isEmpty(url)){
			Intent intent = new Intent();
			
			// An "http" prefix also matches "https" links, which all open through route "1-65"
			// with the url as an extra. Urls with neither prefix are ignored.
			if(url.startsWith("http")){
				intent.putExtra("url", url);
				TradeNavigator.navigateWithIntent(activity, "1-65", intent);
			}else if(url.startsWith("native")){
				url = url.replace("native://", "");
				// Every native route except "1-60" and "1-62" opens directly with trade extras.
				// The cast requires the hosting activity to be an HsMainActivity.
				if (!"1-60".equals(url) && !"1-62".equals(url)) {
					intent.putExtra("tradeType", 1);
					intent.putExtra("isHomeNewStock", true);
					TradeNavigator.routeActivity(activity, url, intent);
					((HsMainActivity) activity).setPendingJumpId("trade");
				} else if (!AppCore.getInstance().getPreferences().hasLoggedIn()
						&& (AppCore.getInstance().getPreferences()
								.isPhoneBound() || AppCore.getInstance()
								.getConfigManager()
								.getBooleanConfig("is_forbidden_reg"))) {
					//两种情况
					//1.用户绑定过手机号并且没有登录过--如果分配了账号则直接跳转登录
					//2.如果禁止注册
					setDefaultTradeType();// 切换默认账号
					
					// After setDefaultTradeType this is the first account of type 1, if the
					// account list has one.
					AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
					Intent loginIntent = new Intent(activity, MainActivity.class);
					// Saved credentials are prefilled only when the current account's branch type
					// is 1.
					if(account.getBranch().getType() == 1){//普通账户有信息，才传过去
						loginIntent.putExtra("username",account.getUsername());
					    loginIntent.putExtra("password",account.getPassword());
					}

					// "1-62" opens the login screen with type 1, and "1-60" opens it with type 0.
					if("1-62".equals(url)){
						loginIntent.putExtra("type",1);
					}else{
						loginIntent.putExtra("type",0);
					}
					loginIntent.putExtra("mobileNo", AppCore.getInstance().getPreferences().getString("user_telephone"));
					activity.startActivity(loginIntent);
					
					// Registered statically on MainActivity right after the login screen is
					// started.
					MainActivity.setOnCRHBaseEventListener(new CrhLoginEventListener(this));
				} else {
					// Reached when the user has logged in before, or when no phone is bound and
					// registration is allowed.
					intent.putExtra("kaihu", "true");
					ActivityNavigator.navigateWithIntent(activity, "1-3", intent);
				}
			}
		}
	}

	/**
	 * 登录后组装accountInfo对象
	 */
	AccountInfo buildAccountModel(Packet response){
		// Stays null, and is returned null, when the reply is not function 200 or when it has no
		// fund_account; the second case also shows a toast.
		AccountInfo accountInfo = null;
		if(response.getFunctionId() == 200)
		{
			FieldParser fieldParser = new FieldParser(response.getData());
			String stockAccount = fieldParser.getString("fund_account");
			// A value made only of spaces counts as missing.
			if(stockAccount==null || stockAccount.trim().length()<=0){
				Toast.makeText(context, "柜台没有返回资金账号！", Toast.LENGTH_SHORT).show();
			}else{
				Map<String,String> account_info = new HashMap<String, String>();
				account_info.put("fund_account",stockAccount);
				String branch_no = fieldParser.getString("branch_no");		
				// A missing or blank branch_no falls back to "1001" for both branch_no and
				// op_branch_no.
				if(branch_no == null || branch_no.trim().length() <= 0){
					account_info.put("branch_no",  "1001");
					account_info.put("op_branch_no",  "1001");
				}
				else{
					account_info.put("branch_no",  branch_no);
					account_info.put("op_branch_no",  branch_no);
				}
				account_info.put("client_id", fieldParser.getString("client_id"));
				account_info.put("init_date", fieldParser.getString("init_date"));
				String loginTime = fieldParser.getString("login_time");
				String loginDate = fieldParser.getString("login_date");
				// AccountUtils.formatDateTime combines the separate login date and login time into
				// the single "login_date" value.
				String tmpTime = AccountUtils.formatDateTime(loginDate, loginTime);
				account_info.put("login_date", tmpTime);
				String clientRights = fieldParser.getString("client_rights"); 	
				account_info.put("client_rights", clientRights);
				// Parses the same reply data a second time to read the session and user fields
				// through CorpAccountResponse.
				loginInfo = new CorpAccountResponse(response.getData());
        		account_info.put("SessionNo",loginInfo.getSessionNo());//登录服务发下来的会话编号
        		account_info.put("UserCode",loginInfo.getUserCode());//用户名
        		account_info.put("UserParam1", loginInfo.getUserParam1());
        		account_info.put("UserParam2", loginInfo.getUserParam2());
        		account_info.put("UserParam3", loginInfo.getUserParam3());
        		account_info.put("corp_end_date", loginInfo.getCorpEndDate());
        		// Despite its name, entrustWay holds the risk level code. It is used to derive the
        		// name when the reply has a code but no name.
        		String entrustWay = loginInfo.getCorpRiskLevel();
        		account_info.put("corp_risk_level", loginInfo.getCorpRiskLevel());
        		String risklevlename = loginInfo.getCorpRiskLevelName();
        		if(StringUtils.isBlank(risklevlename) && !StringUtils.isBlank(entrustWay)) {
        			risklevlename = AccountInfo.getRiskLevelName(entrustWay);
        		}
        		account_info.put("corp_valid_flag", loginInfo.getCorpValidFlag());
        		account_info.put("corp_risklevel_name", risklevlename);
        	
        		// These values and "entrust_safety" are fixed markers that do not depend on the
        		// reply.
        		account_info.put("input_content", "1");
        		account_info.put("content_type", "0");
        		//账户内容
        		account_info.put("account_content", accountContent);
        		account_info.put("password", password);
        		account_info.put("entrust_safety", "1");
				accountInfo = new AccountInfo();
				accountInfo.setFields(account_info);
				// Throws IndexOutOfBoundsException if the branch list is empty. The name and type
				// are set on the copy() result rather than on the list entry.
				AccountBranch initBranch = AppCore
						.getInstance().getStockDataManager().getBranches().get(0)
						.copy();
				fieldParser.getString("asset_type");
				initBranch.setName("普通交易");
				initBranch.setType(1);
				accountInfo.setBranch(initBranch);
				accountInfo.setEntrustWay("1");
				accountInfo.setEntrustWayName("资金账号");
			}
		}
		return accountInfo;
	}
	
	/**
	 * 切换到指定类型的账户
	 */
	private void selectAccountByType(int type) {
		// Does nothing when the account list is null or empty, or when the current account already
		// has this type. Otherwise each matching account in turn becomes current, so the last
		// match wins, and with no match the current account stays as it was.
		List<AccountInfo> accounts = AppCore.getInstance()
				.getStockDataManager().getAccounts();
		if (accounts != null && accounts.size() > 0) {
			if (AppCore.getInstance().getStockDataManager().getCurrentAccount()
					.getBranch().getType() != type) {
				int size = accounts.size();
				for (int i = 0; i < size; i++) {
					AccountInfo account = accounts.get(i);
					if (type == accounts.get(i).getBranch()
							.getType()) {
						AppCore.getInstance()
						.getStockDataManager().setCurrentAccount(account);
					}
				}
			}
		}
	}
	
	
	private void setDefaultTradeType() {
		// Stored as a string because the config holds strings, then parsed back to the int 1 for
		// the account search.
		String type = "1";// 保存默认为普通交易账号

		AppCore.getInstance().getConfigManager().setConfig(
				"hs_setting_default_trade_type", String.valueOf(type));
		selectAccountByType(Integer.valueOf(type));
	}

	@Override
	public void load() {
		
	}
	
	@Override
	public void attachTo(ViewGroup group) {
		// Passing group as the root attaches the layout to group, and inflate then returns group
		// itself, so the visibility and focus settings below apply to group.
		rootView = LayoutInflater.from(activity).inflate(R.layout.common_adv_viewfliper, group);
		rootView.setFocusable(true);
		rootView.setFocusableInTouchMode(true);
		// Read once per attach, so banners added later are not shown until attachTo runs again.
		advList = AdvertiseManager.getInstance(ClientSettings.getInstance().getConfig()).getAdvertisements();
		if (advList != null && advList.size() != 0) {
			rootView.setVisibility(View.VISIBLE);
			advBitmaps = new Bitmap[advList.size()];
			 for (int i = 0; i < advList.size(); i++) {
					BannerItem item = advList.get(i);
			    	advBitmaps[i] = item.getBitmap();
			 } 
			FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.adv_layout);
			if(advBitmaps.length>0){
				   ViewGroup.LayoutParams params = layout.getLayoutParams();
				   // Sizes the banner height to a 375:140 width-to-height ratio through
				   // StringUtils.getScaledHeight.
				   params.height = StringUtils.getScaledHeight(activity, 375, 140);
				   layout.setLayoutParams(params);
	      }

			viewPager=(RollViewPager)rootView.findViewById(R.id.vPager);
			noticeNum = (NoticeNum) rootView.findViewById(R.id.item_notice_num);
			// One dot per banner, so the dot count matches the page count.
			noticeNum.setPointCount(advList.size());
			viewPager.setData(advBitmaps, noticeNum, new AdvertiseItemClickListener(AdvertiseCarouselWidget.this));
		}else {
			// With no banners the pager is never looked up, so viewPager stays null and onResume
			// and onPause do nothing.
			AppLog.warn("advertiseWidget 不应该为null或0 ");
		}
				
	}
	
	@Override
	public void onResume() {
		// viewPager is null before attachTo, or when there were no banners.
		if (viewPager == null) {
			return;
		}
		viewPager.startRoll();
		// Every resume shows the first banner again.
		viewPager.setCurrentItem(0);
	}
	
	@Override
	public void onPause() {
		if (viewPager != null) {
			viewPager.stopRoll();
		}
	}

	@Override
	public void onPacketReceived(Packet packet) {
		
	}
}
