package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.packet.trade.model.business.fund.RiskQuestionResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

/**
 * The risk test screen's handler. Its first reply is the questions, which are drawn. The reply of
 * the submitted answers carries the new risk level: it goes into the session, the result is shown,
 * and the client's status is asked for again (9604), whose reply also updates the session.
 */
class RiskSettingHelper extends Handler {
	final FundRiskQuestionActivity activity;

	RiskSettingHelper(FundRiskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		if (!NetworkSender.isSuccess(packet)) {
			activity.showToast(packet.getErrorInfo());
			return;
		}
		if (FundRiskQuestionActivity.questionsByCategory == null) {
			activity.loadQuestions(new RiskQuestionResponse(packet.getBody()));
			activity.renderQuestions();
			return;
		}
		FieldParser result = new FieldParser(packet.getBody());
		if (result.getRowCount() > 0) {
			result.setIndex(0);
		}
		String level = result.getString("corp_risk_level");
		String name = result.getString("corp_risklevel_name");
		if (level != null && level.length() > 0) {
			AppCore.getInstance().getStockDataManager().getCurrentUser().getUserInfo().put("corp_risk_level", level);
		}
		if (name != null && name.length() > 0) {
			AppCore.getInstance().getStockDataManager().getCurrentUser().getUserInfo().put("corp_risklevel_name", name);
		}
		if (packet.getFunctionId() == 9604) {
			return;
		}
		post(new RiskLevelToastRunnable(this));
		post(new RiskResultDialogRunnable(this, "您的风险承受能力等级为：" + (name == null || name.length() == 0 ? level : name)));
		post(new RiskSettingQueryRunnable(this));
	}
}
