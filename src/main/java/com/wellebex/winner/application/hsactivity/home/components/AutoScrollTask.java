/*
 * Moves the shared pager's currentIndex to the next bitmap, wrapping from the last back to 0, then
 * sends an empty message to the pager's handler.
 */
package com.wellebex.winner.application.hsactivity.home.components;

/**
 * header轮播的线程自动切换图片
 *
 */
public  class AutoScrollTask implements Runnable {
	final RollViewPager pager;
	
	public AutoScrollTask(RollViewPager rollViewPager){
		this.pager=rollViewPager;
	}

	@Override
	public  void run() {
		pager.currentIndex = (pager.currentIndex + 1) % pager.bitmaps.length;
		pager.handler.obtainMessage().sendToTarget();
	}
}
