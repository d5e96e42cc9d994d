package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import com.wellebex.winner.application.widget.InsideGridView;

/**
 * The grid of function buttons (three a row) on the home and trade pages. It sits in a scrolling
 * page, so it is as tall as all its rows and never scrolls itself.
 */
public class NineCaseGridView extends InsideGridView {

	public NineCaseGridView(Context context) {
		super(context);
	}

	public NineCaseGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
