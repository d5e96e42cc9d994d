/*
 * Loads sales departments in two replies. Reply 20027 lists the departments, which are grouped
 * into activity.allDepartments by their trimmed region code, and then requests the region list.
 * Reply 50203 lists the regions: each region code that has departments maps its region name to
 * that group in departmentsByRegion, and then the spinner is filled. Messages that are not a
 * Packet are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.trade.info.DepartmentListRequest;
import com.wellebex.sdk.comm.packet.trade.info.DepartmentSearchRequest;
import com.wellebex.winner.model.HospitalDepartment;
import com.wellebex.winner.navigation.ResultHandler;

import java.util.ArrayList;
import java.util.List;

class SalesDepartmentHandler extends ResultHandler {
	final SalesDepartmentInfoActivity activity;
	
	SalesDepartmentHandler(SalesDepartmentInfoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(Message msg) {
		if(msg.obj ==null ||! (msg.obj instanceof Packet))
		return ;
		Packet packet = (Packet)msg.obj;
		switch(packet.getFunctionId()){

		case 20027:
			DepartmentSearchRequest adswr = new DepartmentSearchRequest(packet.getData());
			adswr.beforeFirst();
			HospitalDepartment ad = null;
			while (adswr.next()) {
				ad = new HospitalDepartment();
				ad.address = adswr.getAddress();
				ad.name = adswr.getDepartmentName();
				ad.mapLocation = adswr.getString("vc_baidu_map");
				ad.telephone = adswr.getTelephone();
				// Trimmed so that, e.g., " 01" and "01" end up in the same group.
				String region = adswr.getRegionCode().trim();
				ad.url = adswr.getString("vc_url");
				// Gets the group for the region or creates it; putting it back every time keeps
				// the map in step either way.
				List<HospitalDepartment> departments = activity.allDepartments.get(region);
				if(departments==null){
					departments = new ArrayList<HospitalDepartment>();
				}
				departments.add(ad);
				activity.allDepartments.put(region, departments);
			}
			// Requested only after grouping finishes, because the 50203 reply looks up
			// allDepartments, which holds them by region code.
			activity.requestDepartmentList();
			break;
			
		case 50203:
			DepartmentListRequest departmentList = new DepartmentListRequest(packet.getData());
			departmentList.beforeFirst();
			while (departmentList.next()) {
				String name = departmentList.getRegionCode().trim();
				// Regions with a blank code are skipped.
				if("".equals(name))continue;
				// Regions with no departments are left out, so they never appear in the spinner.
				// The map receives the same list object that allDepartments holds.
				if(activity.allDepartments.get(name)!=null){
					activity.departmentsByRegion.put(departmentList.getRegionName(), activity.allDepartments.get(name));
				}
			}
			activity.fillRegionSpinner();
			break;
		}
	}


	@Override 
	public void onFinish() {}
}
