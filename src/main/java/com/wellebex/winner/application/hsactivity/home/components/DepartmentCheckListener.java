/*
 * Saves the chosen department to preferences under "my_sale_department" when the box is checked,
 * and stores null when it is unchecked.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.AppCore;

class DepartmentCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final SalesDepartmentInfoActivity activity;
	
	DepartmentCheckListener(SalesDepartmentInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			// The fields are joined in the order name;telephone;address;mapLocation;url. A null
			// field becomes the text "null" through string concatenation.
			String value = activity.department.name+";"+
			activity.department.telephone +";"+
			activity.department.address +";"+
			activity.department.mapLocation +";"+
			activity.department.url;
			AppCore.getInstance().getPreferences().putString("my_sale_department", value);
		}else{
			AppCore.getInstance().getPreferences().putString("my_sale_department", null);
		}
	}
}
