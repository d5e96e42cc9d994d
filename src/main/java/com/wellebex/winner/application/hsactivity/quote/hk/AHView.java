package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.viewImpl.QuoteView.AHActivityView;

/** The A/H comparison inside the Hong Kong board page: the A/H page's list, loaded by reload(). */
public class AHView extends LinearLayout {
	private final AHActivityView page;

	public AHView(Context context) {
		super(context);
		page = new AHActivityView(context, "1-14-1", null);
		addView(page.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Loads the pairs and the exchange rate anew. */
	public void reload() {
		page.onResume();
	}
}
