/*
 * TitleListView that inflates withdraw_title_listview instead. init calls this override from the
 * superclass constructor, so that layout must contain the same view ids.
 */
package com.wellebex.winner.trade.views.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.stockwinner.dhzq.R;

public class WithDrawTitleListView extends TitleListView {

	public WithDrawTitleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WithDrawTitleListView(Context context) {
		super(context);
	}
	
	@Override
	protected void inflateLayout() {
		inflate(getContext(), R.layout.withdraw_title_listview, this);
	}
}
