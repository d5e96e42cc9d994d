package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.SessionCallback;

/**
 * Takes the reply to the login CrhLoginEventListener sends for the advert block: a 200 reply
 * becomes the current account (built by AdvertiseCarouselWidget.buildAccountModel), as the home buttons'
 * handler does for their login.
 */
class AdvertiseLoginHandler extends ResultHandler {
	private final AdvertiseCarouselWidget owner;

	AdvertiseLoginHandler(AdvertiseCarouselWidget owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg.obj instanceof Packet) {
			AccountInfo account = owner.buildAccountModel((Packet) msg.obj);
			if (account != null) {
				AppCore.getInstance().getStockDataManager().setCurrentAccount(account, true);
				int submit = AppCore.getInstance().getConfigManager().getInt("margin_guarantee_submit");
				if (submit != 0 && submit != 4) {
					AppCore.getInstance().getStockDataManager().getCurrentAccount()
							.setAccountInfo(new AccountInfo());
				}
				AccountUtils.setSessionCallback((SessionCallback) null);
				TradeRequests.sendClientInfoRequest(account.getClientId(), "2", true);
			}
		}
	}
}
