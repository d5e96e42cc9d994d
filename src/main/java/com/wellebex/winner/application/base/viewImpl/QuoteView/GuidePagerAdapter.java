/*
 * Pager adapter that serves the guide view's prebuilt page views. Each view is added to the pager
 * on demand and removed when destroyed, and the view itself is the page key.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final  QuoteFunctionGuideView view;

    GuidePagerAdapter(QuoteFunctionGuideView quotefunctionguideview) {
        view = quotefunctionguideview;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView(view.pageViews.get(i));
    }

    public int getCount() {
        return view.pageViews.size();
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {
        ((ViewPager) viewgroup).addView(view.pageViews.get(i));
        // The returned key is the page view itself, which is why isViewFromObject can compare by
        // identity.
        return view.pageViews.get(i);
    }

    /**
     * The parameter named view hides the field of the same name, so the comparison uses the
     * pager's child view.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
