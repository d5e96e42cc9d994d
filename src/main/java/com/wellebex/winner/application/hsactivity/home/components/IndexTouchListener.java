/*
 * Touch handler on the index scroller that snaps to whole pages when the finger lifts. On action
 * 1, ACTION_UP, it picks the page from the fling direction if the gesture detector reports one,
 * otherwise from the page nearest the current scroll. It then smooth-scrolls there, moves the
 * selected dot and posts the scroll checker to reload data once scrolling stops. Other events only
 * go to the gesture detector.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

class IndexTouchListener
    implements android.view.View.OnTouchListener
{

    int lastScrollX;
    final IndexComponent owner;
    Runnable scrollChecker;

    IndexTouchListener(IndexComponent indexcomponent)
    {
        owner = indexcomponent;
        scrollChecker = new IndexScrollChecker(this);
    }

    private void scheduleScrollCheck()
    {
        (new Handler()).postDelayed(scrollChecker, 100L);
    }

    /**
     * Returns true if any given row index has no snapshot yet; the indices address rowModels and
     * must be in range.
     */
    final boolean hasPending(Integer ainteger[])
    {
        for(Integer integer : ainteger)
        {
            int k = integer.intValue();
            if(IndexComponent.checkPending(owner, owner.rowModels.get(k)))
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag;
        switch(motionevent.getAction())
        {
        case 1: // '\001'
        {
            byte previous = owner.currentPage;
            int page;
            if(owner.gestureDetector.onTouchEvent(motionevent))
            {
                if(owner.velocityX > 0.0F)
                {
                    page = owner.currentPage - 1;
                    if(page < 0)
                        page = 0;
                } else
                if(owner.velocityX < 0.0F)
                {
                    page = owner.currentPage + 1;
                    if(page >= owner.pageIndicators.size())
                        page--;
                } else
                {
                    page = previous;
                }
            } else
            {
                lastScrollX = owner.scrollView.getScrollX();
                // Rounds to the nearest page: with a width of 1080, scrollX 1700 gives (1700 +
                // 540) / 1080 = 2.
                page = (lastScrollX + SplashActivity.screenWidth / 2) / SplashActivity.screenWidth;
            }
            // Setting lastScrollX to the target lets the checker treat arrival at that position as
            // settled.
            lastScrollX = SplashActivity.screenWidth * page;
            owner.scrollView.smoothScrollTo(lastScrollX, owner.scrollView.getScrollY());
            owner.pageIndicators.get(owner.currentPage).setSelected(false);
            owner.pageIndicators.get(page).setSelected(true);
            owner.currentPage = (byte)page;
            scheduleScrollCheck();
            flag = true;
            break;
        }
        default:
            flag = owner.gestureDetector.onTouchEvent(motionevent);
            break;
        }
        return flag;
    }
}
