/*
 * Sets the dropdown row layout and installs the given adapter on the activity's regionSpinner. It
 * touches views, so it must run on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.ArrayAdapter;

/**
 * 填充区域下拉菜单
 *
 */
class SpinnerAdapterUpdater implements Runnable {
	
	final SalesDepartmentInfoActivity activity;
	
	final ArrayAdapter adapter;
	
	SpinnerAdapterUpdater(SalesDepartmentInfoActivity activity, ArrayAdapter adapter){
		this.activity=activity;
		this.adapter=adapter;
	}
	
	@Override
	public void run() {
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.regionSpinner.setAdapter(adapter);
	}
}
