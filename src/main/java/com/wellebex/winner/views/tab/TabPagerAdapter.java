package com.wellebex.winner.views.tab;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tab screen for its pager: TabPages (built when first shown, told when shown and
 * left) or plain views.
 */
public class TabPagerAdapter extends PagerAdapter {

	private final List<View> views = new ArrayList<View>();
	private int currentIndex = -1;
	private TabViewPager pager;

	public TabPagerAdapter() {
	}

	public TabPagerAdapter(List<? extends View> pages) {
		if (pages != null) {
			views.addAll(pages);
		}
	}

	public void setViews(ArrayList<View> list) {
		views.clear();
		if (list != null) {
			views.addAll(list);
		}
		notifyDataSetChanged();
	}

	void attach(TabViewPager pager) {
		this.pager = pager;
	}

	public View getView(int position) {
		return position >= 0 && position < views.size() ? views.get(position) : null;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);
		if (v.getParent() == null) {
			container.addView(v);
		}
		if (v instanceof TabPage) {
			((TabPage) v).create();
		}
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/** Shows the page: the one shown before is told it is left, this one that it is shown. */
	public void setCurrentIndex(int position) {
		showPage(position, null);
	}

	public void setSelectedPosition(int position) {
		showPage(position, null);
	}

	/** Selects the page in the pager too. */
	public void selectPage(int position) {
		if (pager != null && pager.getCurrentItem() != position) {
			pager.setCurrentItem(position);
		} else {
			showPage(position, null);
		}
	}

	void showPage(int position, Bundle data) {
		if (position < 0 || position >= views.size()) {
			return;
		}
		if (position == currentIndex && data == null) {
			return;
		}
		View old = getView(currentIndex);
		if (old instanceof TabPage && currentIndex != position) {
			((TabPage) old).hide();
		}
		currentIndex = position;
		View page = views.get(position);
		if (page instanceof TabPage) {
			((TabPage) page).show(data);
		}
	}

	/** Destroys every page. */
	public void release() {
		for (View v : views) {
			if (v instanceof TabPage) {
				((TabPage) v).destroy();
			}
		}
	}
}
