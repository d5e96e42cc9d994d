/*
 * Opens the screen for a tapped panel button, using the Bundle tag set when the button was made.
 * When isLogin is true, it starts LoginActivity with the button's jumpId as the next activity.
 * Otherwise it routes straight to jumpId through TradeNavigator, but only for jump type 1. Title
 * and name extras are copied only when present.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;

class WidgetClickListener implements ClickCallback {
	final ShowWidgetPanel owner;
	
	WidgetClickListener(ShowWidgetPanel owner){
		this.owner = owner;
	}
	

	@Override
	public void onCallback(View source, boolean isLogin) {
		// The tag must be a Bundle. Missing int keys read as 0 and missing strings as null.
		Bundle bundle = (Bundle) source.getTag();
		int type = bundle.getInt("tradeType");
		String jumpId = bundle.getString("jumpId");
		int index = bundle.getInt("index");

		Intent intent = new Intent();

		// Only the six fixed entries of these two ids carry a meaningful index.
		if (jumpId.equals("1-21-39") || jumpId.equals("1-21-58")) {
			intent.putExtra("index", index);
		}

        String title = bundle.getString("title");
		String titleName = bundle.getString("titleName");
		String activityName = bundle.getString("name");
		
		if (isLogin) {
			intent.setClass(source.getContext(), LoginActivity.class);
			if(title != null){
				intent.putExtra("title", title);
			}
			// titleName is applied after title under the same key, so it wins when both are
			// present.
			if(titleName != null) {
				intent.putExtra("title", titleName);
			}
			if(activityName != null){
				intent.putExtra("name", activityName);
			}
			intent.putExtra("tradeType", type);
			intent.putExtra("activity_id", "1-21-1");
			intent.putExtra("next_activity_id", jumpId);
			intent.putExtra("fromActivity", jumpId);
			source.getContext().startActivity(intent);
		} else {
			// Any other jump type does nothing.
			if (StringUtils.getJumpType(jumpId) == 1) {
				intent.putExtra("next_activity_id", jumpId);
				intent.putExtra("fromActivity", jumpId);
				if(title != null){
					intent.putExtra("title", title);
				}
				if(titleName != null) {
					intent.putExtra("title", titleName);
				}
				if(activityName != null){
					intent.putExtra("name", activityName);
				}
				TradeNavigator.routeActivity(source.getContext(),jumpId,intent);
			}
		}
	}
}
