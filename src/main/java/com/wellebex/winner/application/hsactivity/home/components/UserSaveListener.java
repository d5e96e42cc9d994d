/*
 * Receives the user name and password saved in MainActivity and stores them on the owning
 * HomeFunctionButtons for buildFundAccount. When both are non-blank, it builds a login request
 * with branch 1001 and the saved token, then sends it so the reply reaches the owner's
 * messageHandler. Blank credentials are still stored but trigger no request.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.sdk.protocol.biz.packet.trade.account.CorpAccountResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.StringUtils;

class UserSaveListener implements MainActivity.OnCRHBaseEventListener {
	private final HomeFunctionButtons owner;

	UserSaveListener(HomeFunctionButtons homeFunctionButtons) {
		owner = homeFunctionButtons;
	}

	@Override
	public void saveUser(String userName, String passWord) {
		owner.userName = userName;
		owner.password = passWord;
		if (!StringUtils
				.isBlank(owner.userName)
				&& !StringUtils
						.isBlank(owner.password)) {
			owner.loginInfo = new CorpAccountResponse();
			owner.loginInfo.setInputContent("1");
			owner.loginInfo.setBranchNo("1001");
			owner.loginInfo.setContentType("1");
			owner.loginInfo.setEntrustSafety("0");
			owner.loginInfo.setUserName(owner.userName);
			owner.loginInfo.setPassword(owner.password);
			owner.loginInfo.setToken(AppCore.getInstance()
					.getPreferences().getToken());
			TradeRequests.sendRequestNoCheck(
					owner.loginInfo,
					owner.messageHandler);

		}

	}
}
