/*
 * Restyles the tab radio buttons when one is checked and turns the trade home ViewPager to the
 * matching page.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.info.item.RadioGroupCheckListener;
import com.wellebex.stockwinner.dhzq.R;

class TabCheckListener implements RadioGroupCheckListener {

	TabCheckListener(TradeHomeView aThis) {
		this.owner = aThis;
	}

	final TradeHomeView owner;
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton rb = null;
		// Every child must be a RadioButton or the cast fails; the checked one gets the selected
		// background and red text, all others the unselected look.
		for (int i = 0; i < group.getChildCount(); i++) {
			rb = (RadioButton) group.getChildAt(i);
			if (rb.getId() == checkedId) {
				rb.setBackgroundDrawable(AppCore.getInstance()
						.getContext().getResources()
						.getDrawable(R.drawable.title_radio_selected_bg));
				rb.setTextColor(AppCore
						.getInstance()
						.getContext()
						.getResources()
						.getColor(R.color.title_bg_red));
			} else {
				rb.setBackgroundDrawable(AppCore.getInstance().getContext()
						.getResources()
						.getDrawable(R.drawable.title_radio_unselected_bg));
				rb.setTextColor(AppCore
						.getInstance()
						.getContext()
						.getResources()
						.getColor(R.color.white_list_bg));
			}
		}
		// checkedId is passed straight through as a page index, so the buttons' ids must equal
		// their page positions; for example, id 1 shows page 1.
		owner.viewPager.setCurrentItem(checkedId);

	}

}
