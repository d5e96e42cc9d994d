package com.wellebex.winner.application.hsactivity.home.components;

/**
 * A tap on an advert of the home banner opens its page.
 */
class AdvertiseItemClickListener implements RollViewPager.OnItemClickListener {
	final AdvertiseCarouselWidget widget;

	AdvertiseItemClickListener(AdvertiseCarouselWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onItemClick(int index) {
		widget.onAdvertiseClick(index);
	}
}
