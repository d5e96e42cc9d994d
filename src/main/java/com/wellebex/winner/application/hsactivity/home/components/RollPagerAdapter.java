/*
 * Serves one page per bitmap in pager.bitmaps. Each page is inflated, given the pager's touch
 * listener so that taps and drags reach RollViewPagerTouchListener, and added to the container;
 * destroyItem removes it again.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.stockwinner.dhzq.R;

//适配器
class RollPagerAdapter extends PagerAdapter {
	final RollViewPager pager;
	
	RollPagerAdapter(RollViewPager pager){
		this.pager=pager;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		((ViewPager) container).removeView((View) object);

	}

	@Override
	public void finishUpdate(ViewGroup container) {

	}

	@Override
	public int getCount() {
		// Read on each call, so the count follows whatever array the pager holds.
		return pager.bitmaps.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container,
			int position) {
		View view = View.inflate(pager.context, R.layout.viewpager_item, null);
		view.setOnTouchListener(pager.touchListener);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		image.setImageBitmap(pager.bitmaps[position]);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object returned by instantiateItem is the view itself, so identity is enough to
		// match them.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so the pages are rebuilt from the bitmaps.
		return null;
	}

	@Override
	public void startUpdate(ViewGroup container) {

	}

}
