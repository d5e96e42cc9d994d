/*
 * Pager adapter whose pages are the prebuilt grid views in items. Each page view is added to the
 * container when instantiated and removed when destroyed, and the view itself serves as the page
 * key.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页将按钮分页时用到的翻页适配器，用于记录页面（View）列表 
 * 
 */
class IconPagerAdapter extends PagerAdapter {

	List<View> items;
	final HomeIconView iconView;
	public IconPagerAdapter(HomeIconView iconView) {
		super();
		this.iconView = iconView;
	}
	
	private boolean hasItem(int position) {
		return items!=null && items.size()>position;
	}
	
	public void setItems(List<View> items) {
		this.items = items;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		// Page keys that are not views are skipped.
		if (object instanceof View) {
			((ViewPager) container).removeView((View) object);
		}
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// Zero when items is null or empty.
		return hasItem(0)?items.size():0;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and re-instantiate every page after
		// notifyDataSetChanged, which setPages relies on when it swaps in a new list.
		return POSITION_NONE;
	}

	/**
	 * The view is added before the bounds check, so position must lie within items.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView(items.get(position));
		return (hasItem(position))?items.get(position):null;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their own views.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

}
