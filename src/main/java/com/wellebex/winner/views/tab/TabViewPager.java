package com.wellebex.winner.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.wellebex.winner.application.widget.OnTabChangeListener;

/**
 * The pager of a tab screen: it tells its TabPagerAdapter which page shows, keeps its tab strip
 * in step (both ways) and tells a listener the selected tab.
 */
public class TabViewPager extends ViewPager {

	private TabView tabView;
	private OnTabChangeListener tabChangeListener;
	private boolean settingPage;

	public TabViewPager(Context context) {
		super(context);
		init();
	}

	public TabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				if (tabView != null) {
					tabView.setIndicatorOffset(position + offset);
				}
			}

			@Override
			public void onPageSelected(int position) {
				if (!settingPage) {
					pageSelected(position, null);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void pageSelected(int position, Bundle data) {
		PagerAdapter adapter = getAdapter();
		if (adapter instanceof TabPagerAdapter) {
			((TabPagerAdapter) adapter).showPage(position, data);
		}
		if (tabView != null) {
			tabView.selectTab(position);
		}
		if (tabChangeListener != null) {
			tabChangeListener.onTabChanged(position);
		}
	}

	public void setAdapter(TabPagerAdapter adapter) {
		super.setAdapter(adapter);
		adapter.attach(this);
		if (adapter.getCount() > 0) {
			adapter.showPage(getCurrentItem(), null);
		}
	}

	/** The tab strip selects pages here and follows the pages shown. */
	public void bindTabView(TabView view) {
		setTabView(view);
	}

	public void setTabView(TabView view) {
		this.tabView = view;
		if (view != null) {
			view.setViewPager(this);
		}
	}

	public void setOnPageSelectedListener(OnTabChangeListener listener) {
		this.tabChangeListener = listener;
	}

	/** Shows the page with new data for it. */
	public void setCurrentPage(int position, Bundle data) {
		if (getCurrentItem() != position) {
			settingPage = true;
			try {
				setCurrentItem(position, false);
			} finally {
				settingPage = false;
			}
		}
		pageSelected(position, data);
	}

	public void showPage(int position, Bundle data) {
		setCurrentPage(position, data);
	}
}
