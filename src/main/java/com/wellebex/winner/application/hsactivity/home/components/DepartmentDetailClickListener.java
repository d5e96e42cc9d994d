/*
 * Handles taps in the detail popup for activity.department: the phone number opens the dialer, the
 * address opens SalesDepartmentMapActivity, and the url opens a browser.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 营业部信息点击事件
 *
 */
class DepartmentDetailClickListener implements View.OnClickListener {
	
	final SalesDepartmentInfoActivity activity;
	
	DepartmentDetailClickListener(SalesDepartmentInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.TV_tel_no:{
			Intent intent = new Intent();	
			TextView tv = (TextView)v;
			// The number is taken from the visible text, and the cast requires that text to be
			// held as a String.
			String tel = (String)tv.getText();
			intent.setAction("android.intent.action.DIAL");  
			intent.setData(Uri.parse("tel:"+tel));
			activity.startActivity(intent);
			break;
		}
		case R.id.TV_address:
			Intent intent = new Intent();
			// A null or empty location makes the tap do nothing.
			if(activity.department.mapLocation==null||"".equals(activity.department.mapLocation))return;
			// Expects "lat|lon", e.g. "31.2|121.4" gives lat "31.2" and lon "121.4". Any other
			// number of parts shows a toast instead.
			String[] lalo = activity.department.mapLocation.split("\\|");
			if(lalo.length!=2){
				StringUtils.showToast("营业部地图信息错误");
				return;
			}
			intent.setClass(activity, SalesDepartmentMapActivity.class);
			intent.putExtra("lat", lalo[0]);
			intent.putExtra("lon", lalo[1]);
			intent.putExtra("coordinate_name", activity.department.address);
			activity.startActivity(intent);
			break;
		case R.id.TV_url:{
			TextView tv = (TextView)v;
			String url = "http://"+(String)tv.getText();
			Uri uri = Uri.parse(url);   
			Intent it = new Intent(Intent.ACTION_VIEW,uri);    
			activity.startActivity(it);
			break;
		}
		}
	}
}
