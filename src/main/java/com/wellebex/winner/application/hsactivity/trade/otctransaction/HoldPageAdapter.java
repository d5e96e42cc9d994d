/*
 * Shows the views stored in the activity's shared pageViews list as ViewPager pages, so the page
 * count and content follow that list. Each page's key object is the view itself. That is why
 * isViewFromObject can compare by identity.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class HoldPageAdapter extends PagerAdapter {
	final OtcTransactionHoldPageActivity activity;

	HoldPageAdapter(OtcTransactionHoldPageActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Removes the view found at this position in the list, not the passed object. Both are the
	 * same view as long as the list has not changed.
	 */
	@Override
	public void destroyItem(ViewGroup container,
			int position, Object object) {
		container
				.removeView(activity.pageViews.get(position));
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container,
			int position) {
		((ViewPager) container).addView(activity.pageViews
				.get(position));
		return activity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view,
			Object object) {
		return view == object;
	}
}
