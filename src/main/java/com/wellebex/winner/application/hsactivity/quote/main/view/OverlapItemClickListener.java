package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The overlap menu: the Shanghai or the Shenzhen index is laid over the chart, its series fetched;
 * cancel only closes the menu.
 */
class OverlapItemClickListener implements View.OnClickListener {
	final FenshiMainView view;
	final boolean canOverlap;

	OverlapItemClickListener(FenshiMainView view, boolean canOverlap) {
		this.view = view;
		this.canOverlap = canOverlap;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (canOverlap && (id == R.id.shang_zheng_zhi_shu || id == R.id.shen_cheng_zhi_shu)) {
			view.currentItem = id == R.id.shang_zheng_zhi_shu ? FenshiMainView.shIndexItem : FenshiMainView.szIndexItem;
			view.fenshiView.setCompareSeries(id == R.id.shang_zheng_zhi_shu ? FenshiMainView.shSeries : FenshiMainView.szSeries);
			view.refreshItem(view.currentItem);
		}
		if (view.overlapPopup != null) {
			view.overlapPopup.dismiss();
		}
	}
}
