package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * The questionnaire screen's replies: an error is shown, any other reply is handled on this
 * handler's thread by AdequacyResultTask.
 */
class QuestionnaireTask extends Handler {
	final STAdequacyQuestionnaire questionnaire;

	QuestionnaireTask(STAdequacyQuestionnaire questionnaire) {
		super(Looper.getMainLooper());
		this.questionnaire = questionnaire;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		questionnaire.dismissProgressDialog();
		if (packet.getErrorCode() != 0) {
			questionnaire.showToast(packet.getErrorMsg());
			return;
		}
		post(new AdequacyResultTask(this, packet.getFunctionId(), packet.getData(), packet));
	}
}
