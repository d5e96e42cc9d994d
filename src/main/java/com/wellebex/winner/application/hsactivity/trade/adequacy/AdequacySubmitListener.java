/*
 * Gathers the user's answers when submit is clicked and sends them as one AnswerSubmitPacket
 * through questionnaire.handler. Questions are walked in questionKeys order. aswerIndex advances
 * only for question types "0" (single) and "1" (multiple), so answerGroups must hold one group per
 * such question, in that order. Each chosen option adds "questionNo,optionNo,optionValue", joined
 * by ";". For example, answers "1,2,5" and "2,1,3" give "1,2,5;2,1,3". The first unanswered
 * question stops the click with a toast naming its 1-based number.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.sdk.comm.packet.data.trade.adequacy.AnswerSubmitPacket;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeOptionItem;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;

class AdequacySubmitListener implements OnClickListener {

	final STAdequacyQuestionnaire questionnaire;

	AdequacySubmitListener(STAdequacyQuestionnaire questionnaire) {
		this.questionnaire = questionnaire;
	}

	@Override
	public void onClick(View v) {
		int aswerIndex = 0;
		String answersInfo = null;
		// Loops over the map's size but looks keys up in questionKeys, so the key list must be at
		// least that long.
		for (int i = 0; i < STAdequacyQuestionnaire.questionMap.size(); i++) {
			ArrayList<TradeOptionItem> questions = STAdequacyQuestionnaire.questionMap
					.get(STAdequacyQuestionnaire.questionKeys.get(i));

			if (questions != null && questions.size() > 0) {
				String questionType = questions.get(0).getQuestionType();

				// 单选题
				if (questionType.equals("0")) {
					RadioGroup radioGroup = questionnaire.answerGroups.get(aswerIndex++);
					int selectedId = radioGroup.getCheckedRadioButtonId();
					if (selectedId >= 0) {
						// The checked button's id is used as the option index, so ids must match
						// positions in the option list.
						TradeOptionItem option = questions.get(selectedId);
						answersInfo = (answersInfo == null ? ""
								: answersInfo + ";")
								+ option.getQuestionNo()
								+ ","
								+ option.getOptionNo()
								+ ","
								+ option.getOptionValue();
					} else {
						Toast.makeText(questionnaire,
								"第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT)
								.show();
						return;
					}
				}
				// 多选题
				else if (questionType.equals("1")) {
					// Multiple-choice groups hold CheckBox children, whose ids are option indexes;
					// all checked boxes are appended in child order.
					RadioGroup radioGroup = questionnaire.answerGroups.get(aswerIndex++);
					int count = radioGroup.getChildCount();

					boolean selected = false;
					for (int j = 0; j < count; j++) {
						CheckBox cb = (CheckBox) radioGroup.getChildAt(j);
						if (cb.isChecked()) {
							selected = true;
							int selectedIndex = cb.getId();
							if (selectedIndex >= 0) {
								TradeOptionItem option = questions
										.get(selectedIndex);
								answersInfo = (answersInfo == null ? ""
										: answersInfo + ";")
										+ option.getQuestionNo()
										+ ","
										+ option.getOptionNo()
										+ ","
										+ option.getOptionValue();
							}
						}
					}

					if (!selected) {
						Toast.makeText(questionnaire,
								"第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT)
								.show();
						return;
					}
				}
			}
		}

		// Stays null only when no question produced an answer, for example with an empty map, and
		// then nothing is sent.
		if (answersInfo != null) {
			questionnaire.showProgressDialog();
			AnswerSubmitPacket request = new AnswerSubmitPacket();
			request.setAnswers(answersInfo);
			// Only type 7 questionnaires add paper_type and the questionnaire's testNo.
			if (questionnaire.questionnaireType == 7) {
				request.setString("paper_type", "1");
				request.setString("test_no", questionnaire.testNo);
			}
			TradeRequests.sendRequest(request, questionnaire.handler);
		}
	}
}
