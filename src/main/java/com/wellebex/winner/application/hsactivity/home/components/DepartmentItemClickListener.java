/*
 * On a row tap, records the tapped department and opens a popup showing its name, address, phone
 * and url, along with a checkbox for saving it as the user's own department.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.HospitalDepartment;

/**
 * 列表item点击监听器
 *
 */
class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
	final SalesDepartmentInfoActivity activity;
	
	DepartmentItemClickListener(SalesDepartmentInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// Must be assigned first, because the detail and check listeners read activity.department
		// when they run. The position indexes the same list the adapter shows.
		activity.department = activity.departments.get(position);	
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View view = layoutInflater.inflate(R.layout.sale_department_detail_popup_window_view, null); 
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog dialog = builder.setView(view).create();
		((TextView)view.findViewById(R.id.TV_department_name)).setText(activity.department.name);
		((TextView)view.findViewById(R.id.TV_address)).setText(activity.department.address);
		// One listener serves both the phone and url views and tells them apart by view id.
		DepartmentDetailClickListener l = new DepartmentDetailClickListener(activity);
		TextView tv = (TextView)view.findViewById(R.id.TV_tel_no);
		tv.setText(activity.department.telephone);
		tv.setOnClickListener(l);
		
		tv = (TextView)view.findViewById(R.id.TV_url);
		tv.setOnClickListener(l);
		tv.setText(activity.department.url);
		
		CheckBox checkBox = (CheckBox)view.findViewById(R.id.TB_set_my_sale_department);
		// Checking the box saves this department through DepartmentCheckListener, and unchecking
		// it clears the saved value.
		checkBox.setOnCheckedChangeListener(new DepartmentCheckListener(activity));
		builder.show();
	}
}
