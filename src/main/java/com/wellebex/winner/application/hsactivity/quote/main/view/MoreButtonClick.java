package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.winner.navigation.ActivityNavigator;

/** "More" under the trade details: opens the stock's full tick detail screen. */
class MoreButtonClick implements View.OnClickListener {
	final ChengjiaomingxiLayout layout;

	MoreButtonClick(ChengjiaomingxiLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (layout.model != null) {
			ActivityNavigator.openTickDetail(layout.getContext(), layout.model);
		}
	}
}
