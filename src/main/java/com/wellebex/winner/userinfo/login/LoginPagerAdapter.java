/*
 * Feeds the activity's prebuilt pageViews list to a ViewPager, adding and removing the same View
 * objects rather than inflating new ones, so each page's key object is its View.
 */
package com.wellebex.winner.userinfo.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class LoginPagerAdapter extends PagerAdapter {

    final UserLoginActivity activity;

    LoginPagerAdapter(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pageViews.get(position));
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works only because instantiateItem returns the View itself as the key.
        return view == object;
    }

}
