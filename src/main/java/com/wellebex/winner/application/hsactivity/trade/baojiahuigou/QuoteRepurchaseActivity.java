/*
 * Menu screen that routes entries. Ids 1-21-11-15, 1-21-11-12 and 1-21-11-13 first open a
 * RightsDialog whose callback carries the title and id; any other id opens directly with a title
 * extra. Creation loads BjhgSettings if needed and prepares RightsDialog before any entry can be
 * chosen.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.config.BjhgSettings;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.RightsDialog;
import com.wellebex.winner.navigation.TradeNavigator;

public class QuoteRepurchaseActivity extends TradeMainActivity{
	@Override
	protected void startActivityWithTitle(String id, String withTitle) {
        // id must not be null, as equals is called on it.
        if (id.equals("1-21-11-15")) {
        	new RightsDialog(this,0,new RepurchaseCallback(this,withTitle,id)).openInfo();
        } else if (id.equals("1-21-11-12") || id.equals("1-21-11-13")) {
            // 1-21-11-13 opens the dialog in mode 1 and 1-21-11-12 in mode 0; 1-21-11-15 uses mode
            // 0 with openInfo instead of open.
            boolean isAbandon = false;
            if(id.equals("1-21-11-13")){
            isAbandon = true;
            }
            new RightsDialog(this,isAbandon ? 1 : 0,new RepurchaseResultCallback(this,withTitle,id)).open();
        }  else {
        	Intent i = new Intent();
            i.putExtra("title", withTitle);
        TradeNavigator.navigateWithIntent(this, id, i);
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
		// Settings are loaded only once; later creations reuse what is already loaded.
		if(!BjhgSettings.isLoaded()){
			BjhgSettings.load();
		}
		RightsDialog.prepare();
    }
}
