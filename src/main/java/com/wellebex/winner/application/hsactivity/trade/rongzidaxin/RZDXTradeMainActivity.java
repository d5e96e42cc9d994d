/*
 * Opens a trade screen for a menu item. It passes the title and the menu id as "fromActivity",
 * plus a "type" extra of "1" for ids starting 1-21-33 or "2" for ids starting 1-21-34; other ids
 * get no type.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;

public class RZDXTradeMainActivity extends TradeMainActivity {
	
	@Override
	protected void startActivityWithTitle(String menuItemId,String title){
		Intent intent = new Intent();
		intent.putExtra("title", title);
		if(menuItemId.startsWith("1-21-33")){
			intent.putExtra("type", "1");
		}else if(menuItemId.startsWith("1-21-34")){
			intent.putExtra("type", "2");
		}
		
		intent.putExtra("fromActivity", menuItemId);
		TradeNavigator.navigateWithIntent(this,menuItemId,intent);
	
	}
}
