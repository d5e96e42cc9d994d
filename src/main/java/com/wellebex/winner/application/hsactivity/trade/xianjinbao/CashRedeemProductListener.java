/*
 * Logs an analytics event when a product is picked in the redeem screen's spinner. Once the
 * product list has arrived, it also moves the shared product cursor to the pick, shows that
 * product's name and asks the activity for the available amount.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class CashRedeemProductListener implements
		AdapterView.OnItemSelectedListener {
	final CashRedeemActivity activity;


	CashRedeemProductListener(CashRedeemActivity redeemActivity) {
		activity = redeemActivity;
	}

	public void onItemSelected(AdapterView<?> parent, View selView,
			int position, long id) {
		String str = AppCore.getInstance().getConfigManager().getValue("talkigdata_enable");
		if (str.equals("1"))
			TCAgent.onEvent(selView.getContext(), "300063", "产品代码");
		// Picks made before the product reply arrives are ignored. setIndex must run first because
		// getProductName reads whichever row the cursor is on.
		if (activity.productPacket != null) {
			activity.productPacket.setIndex(position);
			activity.nameText.setText(activity.productPacket
					.getProductName());
			activity.queryAvailableAmount();
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
