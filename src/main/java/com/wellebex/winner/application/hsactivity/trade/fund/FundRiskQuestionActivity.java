/*
 * Builds a risk questionnaire from a server reply and lays it out as one group of choices per
 * question category. fetchQuestions sends the question query to handler unless the static map is
 * already filled, in which case it renders at once. loadQuestions groups reply rows by category.
 * renderQuestions turns each group into a numbered heading plus check boxes or radio buttons,
 * collects the groups in radioGroups in display order, and appends a submit button wired to
 * RiskQuestionSubmitListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.sdk.packet.trade.model.business.fund.RiskQuestionResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class FundRiskQuestionActivity extends TradeAbstractActivity {

	private LinearLayout questionContainer;
	Handler handler = new RiskSettingHelper(this);
	ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
	/**
	 * Static, so once loaded the questions outlive this activity and later instances skip the
	 * request. LinkedHashMap keeps categories in the order first met.
	 */
	static LinkedHashMap<String, ArrayList<RiskQuestionItem>> questionsByCategory;

	/**
	 * Replaces the whole map on each call. The serial number counts categories, not rows:
	 * categories A, A, B get serials 1, 1, 2, and every option in a category shares its category's
	 * number.
	 */
	void loadQuestions(
			RiskQuestionResponse response) {
		int questionCount = response.getCount();
		questionsByCategory = new LinkedHashMap<String, ArrayList<RiskQuestionItem>>();

		int i = 0;
		for (int j = 0; j < questionCount; j++) {
			// Selects row j before the getters below read its fields.
			response.selectItem(j);

			RiskQuestionItem questionItem = new RiskQuestionItem(this);
			String category = response.getCategory();
			questionItem.category = response.getCategory();
			questionItem.categoryName = response.getCategoryName();
			questionItem.optionId = response.getOptionId();
			questionItem.optionText = response.getOptionText();
			questionItem.score = response.getScore();
			questionItem.code = response.getCode();
			questionItem.multiSelect = response.isMultiSelect();
			if (questionsByCategory.containsKey(category)) {
				ArrayList<RiskQuestionItem> categoryQuestions = questionsByCategory
						.get(category);
				questionItem.serialNo = i + "";
				categoryQuestions.add(questionItem);
				questionsByCategory.put(category, categoryQuestions);
			} else {
				ArrayList<RiskQuestionItem> categoryQuestions = new ArrayList<RiskQuestionItem>();
				i++;
				questionItem.serialNo = i + "";
				categoryQuestions.add(questionItem);
				questionsByCategory.put(category, categoryQuestions);
			}
		}
	}

	/**
	 * Asks again for the client's status (9604) after a test, so the session takes the new risk
	 * level; the reply comes to handler.
	 */
	final void queryRiskLevel() {
		TradeRequests.sendTradeRequest(new TradeQuery(StringUtils.getTradeSystemNo(), 9604), handler, true);
	}

	private void fetchQuestions() {
		if (questionsByCategory == null) {
			TradeRequests.sendFundTypeQuery("0", handler);
		} else {
			renderQuestions();
		}
	}

	final void renderQuestions() {
		// A missing or empty map renders nothing, not even the submit button.
		if ((questionsByCategory != null) && questionsByCategory.size() > 0) {
			RadioGroup group = null;
			// Both the group list and the views are cleared first, so a repeat render does not
			// duplicate questions.
			radioGroups.clear();
			questionContainer.removeAllViews();

			Iterator<String> iterator = questionsByCategory.keySet().iterator();

			while (iterator.hasNext()) {
				String str = iterator.next();
				ArrayList<RiskQuestionItem> question = questionsByCategory
						.get(str);
				if ((question != null) && (question.size() > 0)) {
					// The first option of each category supplies the heading and decides the
					// choice type for the whole category.
					RiskQuestionItem questionItem = question.get(0);

					TextView view = new TextView(this);
					view.setTextColor(Color.BLACK);
					view.setText(questionItem.serialNo + "." + questionItem.categoryName);
					questionContainer.addView(view);

					group = new RadioGroup(this);
					// "1" marks a multiple-choice question
					if (questionItem.multiSelect.equals("1")) {
						for (int i = 0; i < question.size(); i++) {
							questionItem = question.get(i);
							CheckBox checkBox = new CheckBox(this);
							checkBox.setTextColor(Color.BLACK);
							checkBox.setText(questionItem.optionId + "."
									+ questionItem.optionText);
							// IDs are positions within the category, so they repeat across groups;
							// an option is found by its group's index in radioGroups plus this ID.
							// A RadioGroup enforces a single choice only among RadioButtons, so
							// these check boxes can be ticked independently.
							checkBox.setId(i);
							group.addView(checkBox);
						}
					}
					else {
						for (int i = 0; i < question.size(); i++) {
							questionItem = question.get(i);
							RadioButton optionButton = new RadioButton(this);
							optionButton.setTextColor(Color.BLACK);
							optionButton.setText(questionItem.optionId + "."
									+ questionItem.optionText);
							optionButton.setId(i);
							group.addView(optionButton);
						}
					}
					this.radioGroups.add(group);
					questionContainer.addView(group);
				}
			}

			Button submitButton = new Button(this);
			submitButton.setText("确定");
			submitButton.setOnClickListener(new RiskQuestionSubmitListener(this));
			questionContainer.addView(submitButton);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_risk_question_activity);
		this.questionContainer = ((LinearLayout) findViewById(R.id.fund_risk_question_linear));
		fetchQuestions();
	}
}
