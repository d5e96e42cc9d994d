/*
 * Polling runnable that waits for the index scroller to stop and then recomputes which three
 * indexes are visible. While scrollX keeps changing, it stores the new value in the touch
 * listener's lastScrollX and re-posts itself after 100 ms. Once scrolling has settled, it rebuilds
 * the component's visibleItems from indexCodes. It then requests snapshots if any shown row is
 * still pending, or only refreshes, and notifies PushManager.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;

class IndexScrollChecker
    implements Runnable
{

    final IndexTouchListener owner;

    @Override
    public void run()
    {
        synchronized(owner.owner.dataLock)
        {
            int i = owner.owner.scrollView.getScrollX();
            if(i != owner.lastScrollX)
            {
                // still scrolling, check again later
                owner.lastScrollX = i;
                (new Handler()).postDelayed(this, 100L);
            } else
            if(owner.owner.indexCodes != null)
            {
                ArrayList<Integer> arraylist = new ArrayList<Integer>();
                // On an exact item boundary, where an item is a third of the screen wide: with a
                // width of 1080, scrollX 720 gives first item 2, so items 2 to 4 are shown.
                if(i % (SplashActivity.screenWidth / 3) == 0)
                {
                    int first = i / (SplashActivity.screenWidth / 3);
                    owner.owner.visibleItems.clear();
                    owner.owner.visibleItems.add(StringUtils.findStock(owner.owner.indexCodes[first]));
                    owner.owner.visibleItems.add(StringUtils.findStock(owner.owner.indexCodes[first + 1]));
                    owner.owner.visibleItems.add(StringUtils.findStock(owner.owner.indexCodes[first + 2]));
                    arraylist.add(Integer.valueOf(first));
                    arraylist.add(Integer.valueOf(first + 1));
                    arraylist.add(Integer.valueOf(first + 2));
                } else
                {
                    // Off a boundary, the partly scrolled item counts as first. With a width of
                    // 1080, scrollX 500 gives d of about 1.39, so items 1 and 2 are shown, and
                    // item 3 when a fourth code exists.
                    double d = i / (SplashActivity.screenWidth / 3.0);
                    owner.owner.visibleItems.clear();
                    owner.owner.visibleItems.add(StringUtils.findStock(owner.owner.indexCodes[(int)d]));
                    arraylist.add(Integer.valueOf((int)d));
                    owner.owner.visibleItems.add(StringUtils.findStock(owner.owner.indexCodes[(int)d + 1]));
                    arraylist.add(Integer.valueOf((int)d + 1));
                    if(owner.owner.indexCodes.length > 2.0 + d)
                    {
                        owner.owner.visibleItems.add(StringUtils.findStock(owner.owner.indexCodes[(int)d + 2]));
                        arraylist.add(Integer.valueOf((int)d + 2));
                    }
                }
                // Snapshots go out only when some visible row has no quote yet; otherwise the rows
                // just redraw.
                if(owner.hasPending(arraylist.toArray(new Integer[0])))
                    TradeRequests.requestSnapshots(new ArrayList<StockItem>(owner.owner.visibleItems), IndexComponent.requestTypes, owner.owner.handler, null);
                else
                    owner.owner.postRefresh();
                PushManager.notifyUpdate(owner.owner);
            }
        }
    }

    IndexScrollChecker(IndexTouchListener indextouchlistener)
    {
        owner = indextouchlistener;
    }
}
