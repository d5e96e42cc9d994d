/*
 * Toggles a layout between VISIBLE and GONE as its compound button is checked and unchecked, so
 * the hidden layout takes no space.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/** 勾选时显示布局，取消时隐藏 */
class LayoutToggleListener implements CompoundButton.OnCheckedChangeListener {
	/** 新股中签查询 */
	final IPOLuckyQueryGDZQActivity activity;
	final LinearLayout layout;
	
	LayoutToggleListener(IPOLuckyQueryGDZQActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
		
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
		
	}
}
