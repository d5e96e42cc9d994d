package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;
import android.text.TextUtils;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packets.trade.fund.OpenAccountQuery;
import com.wellebex.sdk.common.business.packets.trade.fund.RiskCheckResult;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Replies of the contract steps: the open-account query (no row: offer to open one), the opening
 * (7418: go on signing), the risk sign (729004: the contracts come next), the agreement sign (603:
 * the client holds its right, and the contract is signed) and the contract sign
 * (its risk text, when any, is confirmed first; the contracts must then be agreed).
 */
class ContractResponseHandler extends ResultHandler {
	final FundContractSigner signer;

	ContractResponseHandler(FundContractSigner signer) {
		this.signer = signer;
	}

	@Override
	public void onSuccess(Message msg) {
		signer.activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		int fid = packet.getFunctionId();
		if (fid == new OpenAccountQuery().getFunctionId()) {
			if (new AuthProductResponse(packet.getBody()).getRowCount() <= 0) {
				signer.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						signer.showOpenAccountDialog();
					}
				});
			} else {
				signer.startSignFlow();
			}
		} else if (fid == 7418) {
			signer.startSignFlow();
		} else if (fid == 729004) {
			signer.onConfirmClick();
		} else if (fid == 603) {
			AgreementSignResultHandler.addRightTag();
			signer.signContract();
		} else {
			RiskCheckResult result = new RiskCheckResult(packet.getBody());
			signer.signRequired = true;
			if (!TextUtils.isEmpty(result.getRiskInfo())) {
				signer.showRiskDialogOnUiThread(result);
			} else {
				signer.onConfirmClick();
			}
		}
	}

	@Override
	public void onFinish() {
		signer.activity.dismissProgressDialog();
	}
}
