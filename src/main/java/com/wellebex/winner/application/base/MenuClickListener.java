/*
 * Routes taps on trade menu entries by the "tradeType" stored in each view's Bundle tag. One of
 * three things happens, in this order of checks. While login is required, the user is sent to a
 * login screen. When the current account has a different trade type, the first account that
 * matches is made current and the callback hears whether none matched. When the current account
 * already matches, a TCAgent event is optionally logged and the callback gets false.
 */
package com.wellebex.winner.application.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

public class MenuClickListener implements View.OnClickListener
{
	private ClickCallback callback;
	
	/**
	 * The callback may be null; the account-switch and analytics branches then skip it.
	 */
	public MenuClickListener(ClickCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v)
	{
		// Each view using this listener must carry a Bundle as its tag, or the cast and the
		// following reads fail.
		Bundle data = (Bundle) v.getTag();
		
		int tag = data.getInt("tradeType");
		if(AppCore.getInstance().getPreferences().isLoginRequired())
		{
			// The "next_activity_id" extra is carried to whichever login path is taken below. The
			// callback is not called on this branch.
			Intent it = new Intent();
			it.putExtra("next_activity_id", "1-21-1");
			
			// A config value of 1 opens UserLoginActivity directly; any other value goes through
			// the navigator with id "1-3".
			if(AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1)
			{
				it.setClass(v.getContext(), UserLoginActivity.class);
				TradeNavigator.startActivityIntent(v.getContext(), it);
			}
			else
			{
				TradeNavigator.navigateWithIntent(v.getContext(), "1-3", it);
			}
		}
		else
		{
			AccountInfo selectedAccountInfo = AppCore.getInstance().getStockDataManager().getCurrentAccount();
			// A missing current account counts as a mismatch, so the account list is searched.
			if(selectedAccountInfo == null || selectedAccountInfo.getSession().getTradeType() != tag)
			{
				boolean isNewAccount = true;
				
				// Takes the first account whose trade type matches and stops. isNewAccount stays
				// true only when no account matches, and then the current account is left as it
				// was.
				for(AccountInfo accountInfo :AppCore.getInstance().getStockDataManager().getAccounts())
				{
					if(accountInfo.getSession().getTradeType() == tag)
					{
						AppCore.getInstance().getStockDataManager().setCurrentAccount(accountInfo);
						isNewAccount = false;
						break;
					}
				}
				if(callback != null)
					callback.onCallback(v, isNewAccount);
			}
			else
			{
			
				// Analytics are logged only when a callback exists, and only before it is told
				// false (no account change).
				if(null != callback)
				{
					// Events are sent only when the "talkigdata_enable" config string is exactly
					// "1".
					if(AppCore.getInstance().getConfigManager().getString("talkigdata_enable").equals("1")){					
						String jumpId = ((Bundle) v.getTag()).getString("jumpId", "");					
						int index = ((Bundle) v.getTag()).getInt("index", -1);
						// menuLines defaults to -1, so the catch-all event ids below shift down by
						// one when it is absent.
						int lines = ((Bundle) v.getTag()).getInt("menuLines", -1);						
						String menuName = "";
						if (v instanceof TextView){
							menuName = ((TextView)v).getText().toString();
						}
						
						// Only trade types 1 and 3 have event mappings; other trade types log
						// nothing and go straight to the callback.
						if ( 1 == tag ){
							if ("1-21-4-1".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100032");
							} else if ("1-21-4-2".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100033");
							} else if ("1-21-4-3".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100039", menuName);
							} else if ("1-21-4-4".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100039", menuName);
							} else if ("1-21-4-5".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100034");
							} else if ("1-21-4-51".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100037");
							} else if ("1-21-4".equals(jumpId)){
								// For jump id "1-21-4", only indexes 3 and 4 are logged; other
								// indexes send no event.
								if (3 == index){
									TCAgent.onEvent(v.getContext(), "100035");
								} else if (4 == index) {
									TCAgent.onEvent(v.getContext(), "100038");
								}
							} else if ("1-21-6".equals(jumpId)){
								if (index == 0){
									TCAgent.onEvent(v.getContext(), "100036");
								}
							} else {
								// 统计其它的
								TCAgent.onEvent(v.getContext(), ""+(100039+lines), menuName);
							}
						} else if ( 3 == tag ){
							if ("1-21-4".equals(jumpId)){
								if (((Bundle) v.getTag()).getInt("index") == 0){
									TCAgent.onEvent(v.getContext(), "100056");
								} else if (1 == ((Bundle) v.getTag()).getInt("index")){
									TCAgent.onEvent(v.getContext(), "100057");
								} else if (3 == ((Bundle) v.getTag()).getInt("index")){
									TCAgent.onEvent(v.getContext(), "100059");
								}
							} else if ("1-21-6".equals(jumpId)){
								if (((Bundle) v.getTag()).getInt("index") == 0){
									TCAgent.onEvent(v.getContext(), "100062");
								}
							} else if ("1-21-4-5".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100058");
							} else if ("1-21-9-2-1".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100060");
							} else if ("1-21-9-3-1".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100061");
							} else if ("1-21-9-2-2".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100063", menuName);
							} else if ("1-21-9-2-3".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100063", menuName);
							} else if ("1-21-9-3-2".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100063", menuName);
							} else if ("1-21-9-3-3".equals(jumpId)){
								TCAgent.onEvent(v.getContext(), "100063", menuName);
							} else {
								// 统计其它的
								TCAgent.onEvent(v.getContext(), ""+(100063+lines), menuName);
							}
						}
					}
					callback.onCallback(v, false);
				}
			}
		}
	}
}
