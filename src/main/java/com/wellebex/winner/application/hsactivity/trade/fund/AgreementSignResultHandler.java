package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Reply of the agreement signing: the agreement is signed, so the client's rights take the
 * agreement's tag and the screen shows it signed.
 */
class AgreementSignResultHandler extends ResultHandler {
	final FundEtcContractAgreementSignActivity activity;

	AgreementSignResultHandler(FundEtcContractAgreementSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		FundEtcContractAgreementSignActivity.needSign = false;
		addRightTag();
		activity.statusText.setText("已签署");
		activity.submitButton.setEnabled(false);
		activity.showToast("签署成功！");
	}

	/** The agreement signed (here or on the purchase's agreement dialog): the client's rights take its tag. */
	static void addRightTag() {
		java.util.Map<String, String> user = AppCore.getInstance().getStockDataManager().getCurrentSession().getUserInfo();
		String rights = user.get("client_rights");
		String tag = AppCore.getInstance().getConfigManager().getConfig("etc_agreement_right_tag");
		if (tag != null && (rights == null || !rights.contains(tag))) {
			user.put("client_rights", (rights == null ? "" : rights) + tag);
		}
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
