/*
 * Handles a tap on the calendar's subscribe-all button by choosing where to go from the login
 * state. When no login is required but there is no trading session, it opens route "1-21-1" (the
 * login page) with the calendar's activity id under next_activity_id and closes the calendar. With
 * a session, it passes a stock list under "purchase_all", the key PurchaseAllActivity reads, and
 * the calendar stays open. When login is required, user_active_mode 1 opens UserLoginActivity
 * directly, any other value takes route "1-3", and the calendar closes.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.io.Serializable;

/**
 * 申购按钮事件
 *
 */
class IPOCalendarClickListener implements View.OnClickListener {
	
	/** 新股日历 activity */
	final IPOCalendarActivity activity;

	/** 申购按钮事件
	 * @param activity 新股日历 activity */
	IPOCalendarClickListener(IPOCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!AppCore.getInstance().getPreferences().needsLogin()) {
			if (AppCore.getInstance().getStockDataManager().getCurrentSession() == null) {
				/** 跳转到登录页面 */
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", activity.getActivityId());
				TradeNavigator.navigateWithIntent(activity, "1-21-1", intent);
				activity.finish();
			} else {
				//跳转至一键申购
				Intent intent = new Intent();
				Bundle b = new Bundle();
				// Today's list is used when its view and items exist; otherwise the activity's
				// stockItems field is sent. Either list must be Serializable at runtime, or the
				// cast throws.
				if(activity.todayListView != null && activity.todayListView.getItems() != null){
					b.putSerializable("purchase_all", (Serializable)activity.todayListView.getItems());
				}else{
					b.putSerializable("purchase_all", (Serializable)activity.stockItems);
				}
				intent.putExtras(b);
				TradeNavigator.navigateWithIntent(activity, "1-21-4-14-10", intent);
			}
		} else {
			Intent intent = new Intent();
			intent.putExtra("next_activity_id", activity.getActivityId());
			int type = AppCore.getInstance().getConfigManager().getInt("user_active_mode");
			if (type == 1) {
				intent.setClass(activity, UserLoginActivity.class);
				TradeNavigator.startActivityIntent(activity, intent);
			} else {
				TradeNavigator.navigateWithIntent(activity, "1-3", intent);
			}
			activity.finish();
		}
	}
}
