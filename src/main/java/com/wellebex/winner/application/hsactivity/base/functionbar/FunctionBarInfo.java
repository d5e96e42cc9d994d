package com.wellebex.winner.application.hsactivity.base.functionbar;

import android.graphics.Color;
import android.view.View;

/**
 * How a function bar looks and what a tap on one of its items does; the tapped item's tag is its
 * function id (or its index when the bar has no ids).
 */
public class FunctionBarInfo {
	public int textColor = Color.DKGRAY;
	public int selectedTextColor = Color.RED;
	public View.OnClickListener itemClickListener;
}
