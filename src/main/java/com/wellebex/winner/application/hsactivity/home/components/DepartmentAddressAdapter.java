/*
 * Adapts the owning activity's departments list to rows showing each department's name and
 * address. Each call reads activity.departments again, so the count and items follow whichever
 * list is assigned there.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.HospitalDepartment;

class DepartmentAddressAdapter extends BaseAdapter {
	
	final SalesDepartmentInfoActivity activity;
	
	DepartmentAddressAdapter(SalesDepartmentInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public int getCount() {
		return activity.departments.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position in the current list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, and only a missing row is inflated. The text views are
		// looked up on every call either way.
		if(convertView == null){
            convertView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            		.inflate(R.layout.sale_deparment_address_item_view, null,false);
		}
		TextView name = (TextView)convertView.findViewById(R.id.TV_department_name);
		TextView address = (TextView)convertView.findViewById(R.id.TV_address);
		HospitalDepartment item = activity.departments.get(position);
		name.setText(item.name);
		address.setText(item.address);
		return convertView;
	}
}
