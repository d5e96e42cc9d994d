package com.wellebex.winner.application.hsactivity.home.components;

/**
 * A tap on a home banner opens what the banner points to.
 */
class BannerClickListener implements RollViewPager.OnItemClickListener {
	final HomeBannerView view;

	BannerClickListener(HomeBannerView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(int index) {
		if (view.banners != null && index >= 0 && index < view.banners.size()) {
			view.openBanner(index, view.activity, view.banners);
		}
	}
}
