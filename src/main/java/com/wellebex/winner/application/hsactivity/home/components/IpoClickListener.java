/*
 * Opens one of two trade pages when the new-issue widget is tapped. It routes to "1-21-4-14-5"
 * when the cache holds that key, or holds neither "1-21-4-14-7" nor "1-21-9-1-19", and routes to
 * "1-21-4-14-7" otherwise.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;

class IpoClickListener
    implements android.view.View.OnClickListener
{

    final IpoComponent owner;

    @Override
    public void onClick(View view)
    {
        if(AppCore.getInstance().getCacheStore().getAll().get("1-21-4-14-7") == null && AppCore.getInstance().getCacheStore().getAll().get("1-21-9-1-19") == null || AppCore.getInstance().getCacheStore().getAll().get("1-21-4-14-5") != null)
            TradeNavigator.routeActivity(owner.activity, "1-21-4-14-5", null);
        else
            TradeNavigator.routeActivity(owner.activity, "1-21-4-14-7", null);
    }

    IpoClickListener(IpoComponent ipocomponent)
    {
        owner = ipocomponent;
    }
}
