/*
 * Receives credentials from the account-opening screen's callback and turns them into a login
 * request: the values are stored on the advert block, and when both are present a
 * CorpAccountResponse is filled and sent through TradeRequests, with the block's handler receiving
 * the reply.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.sdk.protocol.biz.packet.trade.account.CorpAccountResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

/**
 * The account-opening screen hands back the user's name and password: the advert block logs in
 * with them, and its handler takes the reply.
 */
class CrhLoginEventListener implements MainActivity.OnCRHBaseEventListener {
	private final AdvertiseCarouselWidget owner;

	CrhLoginEventListener(AdvertiseCarouselWidget owner) {
		this.owner = owner;
	}

	@Override
	public void saveUser(String userName, String passWord) {
		// Stored before the check, so even a blank name or password replaces the block's earlier
		// values.
		owner.accountContent = userName;
		owner.password = passWord;
		if (!StringUtils.isBlank(userName) && !StringUtils.isBlank(passWord)) {
			owner.loginInfo = new CorpAccountResponse();
			owner.loginInfo.setInputContent("1");
			owner.loginInfo.setBranchNo("1001");
			owner.loginInfo.setContentType("1");
			owner.loginInfo.setEntrustSafety("0");
			owner.loginInfo.setUserName(userName);
			owner.loginInfo.setPassword(passWord);
			owner.loginInfo.setToken(AppCore.getInstance().getPreferences().getToken());
			TradeRequests.sendRequestNoCheck(owner.loginInfo, owner.handler);
		}
	}
}
