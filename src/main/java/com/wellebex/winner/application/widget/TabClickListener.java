package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.QuoteColors;

/**
 * A tap on a tab of MyScrollTabView: the previous tab is drawn plain again, the tapped one red
 * with its underline, it is scrolled into sight, and the listener hears its zero-based index.
 */
class TabClickListener implements View.OnClickListener {
	final MyScrollTabView tabView;

	TabClickListener(MyScrollTabView tabView) {
		this.tabView = tabView;
	}

	@Override
	public void onClick(View v) {
		TextView tab = (TextView) v;
		TextView previous = tabView.selectedTextView;
		if (previous != null && previous != tab) {
			previous.setSelected(false);
			previous.setTextColor(tab.getResources().getColor(R.color.black));
			previous.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		tab.setSelected(true);
		tab.setTextColor(QuoteColors.getColor(R.color.title_bg_red));
		tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.menu_selected);
		tabView.selectedTextView = tab;
		tabView.scrollContent.smoothScrollTo(Math.max(0, tab.getLeft() - tab.getWidth()), 0);
		if (tabView.tabChangeListener != null) {
			tabView.tabChangeListener.onTabChanged((Integer) tab.getTag() - 1);
		}
	}
}
