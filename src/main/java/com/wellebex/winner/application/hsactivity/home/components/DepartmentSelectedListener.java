/*
 * When a region is picked, the activity's departments list is replaced with that region's group
 * and a fresh adapter is set on the list view.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

class DepartmentSelectedListener implements AdapterView.OnItemSelectedListener {
	final SalesDepartmentInfoActivity activity;
	
	DepartmentSelectedListener(SalesDepartmentInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView)view;
		// The spinner's visible text is the key, so it must match a region name used as a key in
		// departmentsByRegion.
		String s = (String)tv.getText();
		activity.departments = (List) activity.departmentsByRegion.get(s);
		DepartmentAddressAdapter adapter = new DepartmentAddressAdapter(activity);
		activity.departmentList.setAdapter(adapter);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
