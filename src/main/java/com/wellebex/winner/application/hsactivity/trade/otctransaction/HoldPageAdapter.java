package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each page's key object is its own view from activity.pageViews, which is why isViewFromObject
 * compares by identity.
 */
class HoldPageAdapter extends PagerAdapter {
	final OtcTransactionHoldPageActivity activity;

	HoldPageAdapter(OtcTransactionHoldPageActivity paramTransactionDetailHoldPageActivity) {
		this.activity = paramTransactionDetailHoldPageActivity;
	}
	
	@Override
	public void destroyItem(ViewGroup paramAnonymousViewGroup,
			int paramAnonymousInt, Object paramAnonymousObject) {
		// Removes whatever view is now at this position. Reordering pageViews while pages are
		// shown would remove the wrong view.
		paramAnonymousViewGroup
				.removeView(activity.pageViews.get(paramAnonymousInt));
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup paramAnonymousViewGroup,
			int paramAnonymousInt) {
		((ViewPager) paramAnonymousViewGroup).addView(activity.pageViews
				.get(paramAnonymousInt));
		return activity.pageViews.get(paramAnonymousInt);
	}

	@Override
	public boolean isViewFromObject(View paramAnonymousView,
			Object paramAnonymousObject) {
		return paramAnonymousView == paramAnonymousObject;
	}
}
