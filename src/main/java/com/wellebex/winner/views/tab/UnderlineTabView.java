package com.wellebex.winner.views.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tab strip of the trade tab screens: dark text tabs, the selected one red over its
 * underline.
 */
public class UnderlineTabView extends TabView {

	public UnderlineTabView(Context context) {
		super(context);
	}

	public UnderlineTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected TextView createTabTextView() {
		TextView t = super.createTabTextView();
		t.setTextColor(Color.DKGRAY);
		return t;
	}

	@Override
	public void selectTab(int index) {
		super.selectTab(index);
		if (tabStrip != null) {
			for (int i = 0; i < tabStrip.getChildCount(); i++) {
				if (tabStrip.getChildAt(i) instanceof TextView) {
					((TextView) tabStrip.getChildAt(i)).setTextColor(i == index ? Color.rgb(0xE0, 0x30, 0x30) : Color.DKGRAY);
				}
			}
		}
	}
}
