/*
 * Listens to touches on each banner page. Pressing stops the automatic roll, dragging cancels the
 * pending scroll task, and releasing restarts the roll. A release within 500 ms of the press
 * reports a tap on pager.currentIndex to itemClickListener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.navigation.AppLog;

/**
 * 轮播广告touch事件的监听器
 *
 */
public class RollViewPagerTouchListener implements View.OnTouchListener{
	final RollViewPager pager;

	public RollViewPagerTouchListener(RollViewPager rollViewPager) {
		this.pager=rollViewPager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Updated on every event before the action is examined.
		pager.currentPoint.x = event.getX();
		pager.currentPoint.y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN://主要为了捕获点击事件
			pager.downTime  =  System.currentTimeMillis();
			// Clears every pending callback and message, so no page change happens while the
			// finger is down.
			pager.handler.removeCallbacksAndMessages(null);
			pager.downPoint.x = event.getX();
			pager.downPoint.y = event.getY();
			break;

		case MotionEvent.ACTION_UP:
			pager.downPoint.x = event.getX();
			pager.downPoint.y = event.getY();
			// 按下到抬起不超过500毫秒视为点击
			if (System.currentTimeMillis()-pager.downTime  <= 500&&pager.downPoint.x==pager.currentPoint.x) {
				pager.itemClickListener.onItemClick(pager.currentIndex);
			}
			// The roll restarts on every release, whether or not it counted as a tap.
			pager.startRoll();//重新自动轮播
			break;

		//下面的仅仅为了区分是滑动set事件还是点击click事件。
		case MotionEvent.ACTION_MOVE:
			// Removes only the scroll task, leaving any other messages in place.
			pager.handler.removeCallbacks(pager.autoScrollTask);
			AppLog.debug("d", pager.currentPoint.x-pager.downPoint.x + "----"
					+ (pager.currentPoint.y-pager.downPoint.y));
			
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}

		// Returning true consumes every event on the page.
		return true;
	}

}
