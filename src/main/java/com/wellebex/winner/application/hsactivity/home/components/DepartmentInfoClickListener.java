/*
 * Works like DepartmentDetailClickListener, but reads the phone number and map location from each
 * view's tag rather than from its text. The map screen is opened without a coordinate_name.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 营业部信息点击事件
 *
 */
class DepartmentInfoClickListener implements View.OnClickListener {
	
	final SalesDepartmentInfoActivity activity;
	
	DepartmentInfoClickListener(SalesDepartmentInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.TV_tel_no:{
			Intent intent = new Intent();	
			// The tag must be a String, or the cast throws.
			String tel = (String)v.getTag();
			intent.setAction("android.intent.action.DIAL");  
			intent.setData(Uri.parse("tel:"+tel));
			activity.startActivity(intent);
			break;
		}
		case R.id.TV_address:{
			Intent intent = new Intent();
			String baiduLocation = (String)v.getTag();
			if(baiduLocation==null||"".equals(baiduLocation))return;
			// Same "lat|lon" format as the detail popup: anything other than two parts shows a
			// toast, and an empty tag does nothing.
			String[] lalo = baiduLocation.split("\\|");
			if(lalo.length!=2){
				StringUtils.showToast("营业部地图信息错误");
				return;
			}
			intent.setClass(activity, SalesDepartmentMapActivity.class);
			intent.putExtra("lat", lalo[0]);
			intent.putExtra("lon", lalo[1]);
			activity.startActivity(intent);
			break;
		}
		}
	}
}
