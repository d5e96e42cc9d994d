/*
 * Handles a product pick on the register screen. It logs an analytics event and, once the product
 * packet exists, moves its cursor to the pick and shows the product name. It then copies the row's
 * company code and product type into the activity and asks for that fund company.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class CashRegisterAccountListener implements AdapterView.OnItemSelectedListener {
	final CashRegisterActivity activity;


	CashRegisterAccountListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		String str = AppCore.getInstance().getConfigManager().getValue("talkigdata_enable");
		if (str.equals("1"))
			TCAgent.onEvent(view.getContext(), "300063", "产品代码");
		if (activity.productPacket != null) {
			activity.productPacket.setIndex(position);
			activity.nameText.setText(activity.productPacket
					.getProductName());
			// These values come from the row just selected, so setIndex above must run first.
			// Without a loaded packet nothing changes.
			activity.companyCode = activity.productPacket.getCompanyCode();
			activity.productType = activity.productPacket.getProductType();
			activity.queryFundCompany(activity.productPacket.getCompanyCode());
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
