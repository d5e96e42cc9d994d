/*
 * Parses a successful reply as a RiskCheckResponse and calls the helper's proceed, either at once
 * or only after the client confirms a dialog. That dialog sets the fund's required level beside
 * the user's own level. When the helper's activity is an AbstractFundActivity, the progress dialog
 * is closed in onFinish, and also before the dialog is built.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.biz.data.trade.fund.RiskCheckResponse;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The fund's risk match (7423): "1" goes on at once, "0" (the fund above the client's level) asks
 * the client first, as the fixed investment's check does.
 */
class RiskMatchHandler extends ResultHandler {
	final FundRiskHelper helper;

	RiskMatchHandler(FundRiskHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onSuccess(Message msg) {
		RiskCheckResponse response = new RiskCheckResponse(((Packet) msg.obj).getBody());
		// Only the exact flag "0" stops to ask; any other value, null included, goes on at once.
		if ("0".equals(response.getRiskMatchFlag())) {
			if (helper.activity instanceof AbstractFundActivity) {
				((AbstractFundActivity) helper.activity).dismissProgressDialog();
			}
			StringUtils.showConfirmDialog(helper.activity, "您的风险评测等级与产品不符", "本产品要求["
					+ response.getString("fund_risklevel_name") + "]风险承受能力，但\t您为[" + FundRiskHelper.getUserRiskLevel()
					+ "]。您是否确定要继续购买？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// This is the same proceed call as the matching branch, reached here
							// only from the dialog's confirming button.
							helper.proceed();
						}
					}, null, "继续购买");
		} else {
			helper.proceed();
		}
	}

	@Override
	public void onFinish() {
		if (helper.activity instanceof AbstractFundActivity) {
			((AbstractFundActivity) helper.activity).dismissProgressDialog();
		}
	}
}
