/*
 * Handles replies sent to HomeFunctionButtons.messageHandler. A function 2306 reply becomes an
 * encrypted query on a web-page URL that the owner opens. A function 200 reply is built into a
 * trade account that becomes current. It reads the owner's useServiceIm and titleName and, through
 * buildFundAccount, the owner's stored credentials; messages whose obj is not a Packet are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Message;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteItemConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ParamEncryptor;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.SessionCallback;

class HomeMessageHandler extends ResultHandler {
	private final HomeFunctionButtons owner;

	HomeMessageHandler(HomeFunctionButtons homeFunctionButtons) {
		owner = homeFunctionButtons;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(Message msg) {
		if (msg.obj != null && msg.obj instanceof Packet) {

			Packet data = (Packet) msg.obj;
			switch (data.getFunctionId()) {
			case 2306:
				QuotePacket quoteReq = new QuotePacket(data.getData());
				// The reply's handle becomes the last comma-separated value of the text that gets
				// encrypted.
				String functionid = String.valueOf(quoteReq.getHandle());

				QuoteItemConfig itemConfig = AppCore.getInstance()
						.getQuoteItemsExt();

				String url;
				if (owner.useServiceIm) {
					url = itemConfig.getUrl("service_im_url");
				} else {
					url = itemConfig.getUrl("account_analyse_url");
				}

				String paran = "YOUR_APP_ID,101,";
				String trade_id =

				AppCore.getInstance().getStockDataManager()
						.getCurrentAccount() == null ? null : AppCore
						.getInstance().getStockDataManager()
						.getCurrentAccount().getClientId();
				String user_telephone = AppCore
						.getInstance()
						.getPreferences()
						.getUserAccount()
						.equals(AppCore
								.getInstance()
								.getPreferences()
								.getString(
										"user_telephone")) ? null
						: AppCore.getInstance().getPreferences()
								.getString("user_telephone");
				// The text is the fixed prefix, then client id, phone and handle. A missing
				// account, or a phone equal to the user account, gives the literal null: client
				// C1, the same phone and handle 7 give the prefix plus "C1,null,7".
				paran = paran + trade_id + "," + user_telephone + ","
						+ functionid;

				try {
					String keyStr = "YOUR_16_BYTE_KEY";
					ParamEncryptor encryptor = new ParamEncryptor(keyStr);
					String encryptStr = encryptor.encrypt(paran);
					encryptStr = "?content=" + encryptStr.trim();

					url = url + encryptStr;

				} catch (Exception e1) {
					e1.printStackTrace();
				}

				owner.openWebPage(url, owner.titleName, false);
				break;
			case 200:
				AccountInfo account = owner.buildFundAccount(data);

				if (account != null) {
					AppCore.getInstance().getStockDataManager()
							.setCurrentAccount(account, true);
					int submit = AppCore.getInstance().getConfigManager()
							.getInt("margin_guarantee_submit");
					// Any margin_guarantee_submit value other than 0 or 4 attaches a fresh, empty
					// AccountInfo to the new current account.
					if (submit != 0 && submit != 4) {
						AppCore.getInstance().getStockDataManager()
								.getCurrentAccount()
								.setAccountInfo(new AccountInfo());
					}
					// The session callback is cleared before client info for the new account is
					// requested.
					AccountUtils.setSessionCallback((SessionCallback) null);
					TradeRequests.sendClientInfoRequest(
							account.getClientId(), "2", true);
				}
			}
		}
	}
}
