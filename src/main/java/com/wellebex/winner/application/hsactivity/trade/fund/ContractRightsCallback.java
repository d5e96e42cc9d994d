package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Reply of 28594 (whether the electronic agreement is signed): its rights are kept in the user's
 * extra info under "etcconvention_rights", where the contract checks read them.
 */
class ContractRightsCallback extends ResultHandler {
	final AbstractFundActivity activity;

	ContractRightsCallback(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		AuthProductResponse response = new AuthProductResponse(packet.getBody());
		String rights = response.getString("etcconvention_rights");
		if (rights != null) {
			AppCore.getInstance().getStockDataManager().getCurrentUser().getExtraInfo()
					.put("etcconvention_rights", rights);
		}
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
