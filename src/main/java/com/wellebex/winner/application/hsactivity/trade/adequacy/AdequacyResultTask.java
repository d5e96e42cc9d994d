/*
 * Applies one trade response, picked by its function id, to the questionnaire screen reached
 * through host.questionnaire. A questionnaire query fills in the questions. An answer submission
 * records the assessment and risk level on the screen and on the current account. A risk-level
 * setting records the chosen level and shows a toast. Both of these then send request 7424, and
 * the 7424 branch stores the valid date and opens AppropriatenessMatchActivity with the stored
 * risk level before finishing the questionnaire. The 7424 branch therefore relies on riskLevel and
 * riskLevelName set by an earlier branch.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.Intent;
import android.widget.Toast;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;
import com.wellebex.sdk.comm.packet.data.trade.adequacy.AnswerSubmitPacket;
import com.wellebex.sdk.comm.packet.data.trade.adequacy.QuestionnaireQueryPacket;
import com.wellebex.sdk.comm.packet.data.trade.adequacy.RiskLevelSetPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

class AdequacyResultTask implements Runnable {

	/**
	 * Used only to reach the questionnaire activity, whose fields every branch reads or writes.
	 */
	final QuestionnaireTask host;
	final int functionId;
	/**
	 * Raw body parsed by every branch except the last, which reads packet instead.
	 */
	final byte[] data;
	final Packet packet;

	AdequacyResultTask(QuestionnaireTask host, final int functionId,
			final byte[] data, final Packet packet) {
		this.host = host;
		this.functionId = functionId;
		this.data = data;
		this.packet = packet;
	}

	@Override
	public void run() {
		if (functionId == 28339) {
			QuestionnaireQueryPacket response = new QuestionnaireQueryPacket(
					data);
			if (response != null && response.getDataset() != null) {
				host.questionnaire.showQuestions(response);
			}
		} else if (functionId == 28340) {
			AnswerSubmitPacket response = new AnswerSubmitPacket(data);
			if (response != null && response.getDataset() != null) {
				// The stored valid_flag is cleared as soon as a submission succeeds, before the
				// new level is written.
				AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
				if (null != account) {
					account.setProperty("valid_flag", null);
				}

				host.questionnaire.assessmentResult = response.getAssessmentResult();
				response.getScore();
				// Type 7 questionnaires take the client_* fields; every other type takes the
				// corporate level and its name.
				if (host.questionnaire.questionnaireType == 7) {
					host.questionnaire.riskLevel = response.getString("client_risklevel");
					host.questionnaire.riskLevelName = response.getString("client_risklevel_name");
				} else {
					host.questionnaire.riskLevel = response.getCorpRiskLevel();
					host.questionnaire.riskLevelName = response.getString("corp_risk_level_name");
				}

				if (null != account) {
					// The account gets the fresh flag and level, so account-based screens show the
					// new result without a reload.
					account.setRiskFlag("0");
					account.setRiskLevel(host.questionnaire.riskLevel);
					account.setRiskLevelName(host.questionnaire.riskLevelName);
				}

				// The reply to this request carries id 7424, which the branch below handles.
				TradeRequests.sendRequest(new FieldParser(103, 7424), host.questionnaire.handler);
			}

		}else if(functionId == 240){
			RiskLevelSetPacket response = new RiskLevelSetPacket(data);

			if (response != null && response.getDataset() != null) {
				AccountInfo account = AppCore.getInstance()
						.getStockDataManager().getCurrentAccount();
				if (null != account) {
					// selectedLevelIndex must be a valid index into riskLevels; the same entry
					// supplies both the level and the name derived from it.
					account.setRiskLevel(STAdequacyQuestionnaire.riskLevels[host.questionnaire.selectedLevelIndex]);
					account.setRiskLevelName(StringUtils.getRiskLevelName(STAdequacyQuestionnaire.riskLevels[host.questionnaire.selectedLevelIndex]));
				}

				Toast.makeText(host.questionnaire, "风险等级设置成功！", Toast.LENGTH_SHORT)
						.show();

				TradeRequests.sendRequest(new FieldParser(103, 7424), host.questionnaire.handler);
			}
		} else if (functionId == 7424) {
			FieldParser rowData = new FieldParser(data);
			String validDate = rowData.getString("valid_date");
			// Only a non-blank valid_date replaces the account's stored date; the screen change
			// below happens either way.
			if (null != validDate && validDate.trim().length() > 0
					&& null != AppCore.getInstance().getStockDataManager().getCurrentAccount()) {
				AppCore.getInstance().getStockDataManager().getCurrentAccount().setRiskValidDate(validDate);
			}

			Intent intent = new Intent(host.questionnaire, AppropriatenessMatchActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("riskLevel", host.questionnaire.riskLevel);
			intent.putExtra("riskLevelName", host.questionnaire.riskLevelName);
			host.questionnaire.startActivity(intent);
			// Finishing the questionnaire means Back from the match screen does not return to it.
			host.questionnaire.finish();
		} else if (packet.getFunctionId() == 415) {
			AuthProductResponse response = new AuthProductResponse(packet.getBody());
			host.questionnaire.organFlag = response.getString("organ_flag");
			host.questionnaire.onOrganFlag(host.questionnaire.organFlag);
		}
	}
}
