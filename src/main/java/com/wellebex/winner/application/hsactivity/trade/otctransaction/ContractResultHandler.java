/*
 * Routes the replies to OtcContractHelper's requests by function id, storing results in the
 * helper's shared fields and moving the flow on through its OtcFlowCallback. Reply 10450 sets the
 * securities account and either warns about a missing account or calls onAccountReady. Reply 28384
 * confirms signing, 28385 reads the contract status, and 10600 reads the risk match result. A
 * warning dialog is raised only while the confirm button is enabled, and the button is disabled
 * before the dialog shows.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class ContractResultHandler extends ResultHandler {
	final OtcContractHelper helper;

	ContractResultHandler(OtcContractHelper contracthelper) {
		helper = contracthelper;
	}

	public void onFinish() {
	}

	public void onSuccess(Message message) {
		Packet packet = (Packet) message.obj;
		AuthProductResponse authproductresponse = new AuthProductResponse(packet.getBody());
		if (packet.getFunctionId() == 10450) {
			helper.secumAccount = authproductresponse.getString("secum_account");
			// No rows leaves needOpenAccount set; the warning's button leads through
			// OpenAccountConfirmListener to handleAccountMissing.
			if (authproductresponse.getRowCount() <= 0) {
				helper.needOpenAccount = true;
				if (helper.confirmButton.isEnabled()) {
					helper.setConfirmEnabled(false);
					helper.showWarningDialog(helper.activity, "\u60A8\u672A\u5F00\u901AOTC\u8D26\u6237", (new StringBuilder(String.valueOf(helper.activity.getCustomeTitle()))).append(helper.activity.titleSuffix).append("\u4EA7\u54C1\u9700\u8981\u5F00\u901AOTC\u8D26\u6237,\u8BF7\u524D\u5F80\u8425\u4E1A\u5385\u5F00\u6237\uFF01").toString(), "\u786E\u5B9A", new OpenAccountConfirmListener(this));
				}
			} else {
				helper.needOpenAccount = false;
				helper.callback.onAccountReady();
			}
		}
		if (packet.getFunctionId() == 28384) {
			helper.activity.showToast("\u7B7E\u7F72\u6210\u529F\uFF01");
			helper.callback.onContractReady();
		}
		if (packet.getFunctionId() == 28385) {
			AuthProductResponse response2 = new AuthProductResponse(packet.getBody());
			helper.econtractStatus = response2.getString("econtract_status");
			// Status "2" ends here with onContractReady. Any other value sets needSign, and if the
			// button is enabled it is disabled directly and SignContractListener is offered, which
			// opens the contract dialog.
			if (helper.econtractStatus.equals("2")) {
				helper.callback.onContractReady();
				return;
			}
			helper.needSign = true;
			if (helper.confirmButton.isEnabled()) {
				helper.confirmButton.setEnabled(false);
				helper.showWarningDialog(helper.activity, "\u60A8\u672A\u7B7E\u7F72\u7535\u5B50\u5408\u540C", (new StringBuilder(String.valueOf(helper.activity.getCustomeTitle()))).append(helper.activity.titleSuffix).append("\u4EA7\u54C1\u9700\u8981\u7B7E\u7F72\u7535\u5B50\u5408\u540C").toString(), "\u524D\u5F80\u7B7E\u7F72\u5408\u540C", new SignContractListener(this));
				return;
			}
		}
		if (packet.getFunctionId() == 10600) {
			AuthProductResponse response3 = new AuthProductResponse(packet.getBody());
			helper.riskMatchResult = response3.getString("risk_match_result");
			// A result of "2" goes to the activity's handleRiskMatch; any other value counts as
			// checked.
			if (helper.riskMatchResult.equals("2"))
				helper.activity.handleRiskMatch();
			else
				helper.callback.onRiskChecked();
		}
	}

	public void dispatchResponse(Packet packet) {
		// After the base class has dispatched the packet, the confirm button is re-enabled through
		// a posted SetEnabledRunnable.
		super.dispatchResponse(packet);
		helper.setConfirmEnabled(true);
	}
}
