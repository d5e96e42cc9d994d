package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A menu that slides over a side of a trade screen; back and home close it first.
 */
public class SideMenu extends PopupWindow {

	public SideMenu(View content, int width, int height) {
		super(content, width, height, true);
	}

	public boolean isOpen() {
		return isShowing();
	}
}
