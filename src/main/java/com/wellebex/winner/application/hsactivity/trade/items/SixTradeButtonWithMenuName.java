package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A six-field row whose button is labelled with the screen's own title.
 */
public class SixTradeButtonWithMenuName extends SixTradeButtonView {

	public SixTradeButtonWithMenuName(Context context) {
		super(context);
	}

	@Override
	public void setButton(String text, View.OnClickListener listener, int index) {
		CharSequence title = getContext() instanceof Activity ? ((Activity) getContext()).getTitle() : null;
		super.setButton(title == null || title.length() == 0 ? text : title.toString(), listener, index);
	}
}
