package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.comm.packet.data.trade.adequacy.QuestionnaireQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeOptionItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The risk tolerance questionnaire (1-21-4-27-1): the questions (28339) are drawn one group a
 * question, radio buttons for a single choice and tick boxes for several, the option's position
 * as its id; the submit (AdequacySubmitListener) sends the answers (28340) and the result sets the
 * account's risk level.  The client's organ flag (415) names the paper.
 */
public class STAdequacyQuestionnaire extends TradeAbstractActivity {

	/** The risk levels, lowest first. */
	static String[] riskLevels = { "1", "2", "3", "4", "5" };
	/** The questions' options by question number, in the order the questions came. */
	static LinkedHashMap<String, ArrayList<TradeOptionItem>> questionMap = new LinkedHashMap<String, ArrayList<TradeOptionItem>>();
	static List<String> questionKeys = new ArrayList<String>();

	List<RadioGroup> answerGroups = new ArrayList<RadioGroup>();
	int questionnaireType;
	String testNo;
	String assessmentResult;
	String riskLevel;
	String riskLevelName;
	int selectedLevelIndex;
	String organFlag;
	private LinearLayout questionContainer;

	/** The questionnaire's replies. */
	Handler handler = new QuestionnaireTask(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.adequacy_question_activity);
		super.onWellebexCreate(savedInstanceState);
		questionContainer = (LinearLayout) findViewById(R.id.ade_question_lin);
		questionnaireType = getIntent().getIntExtra("type", questionnaireType);
		if (getIntent().getStringExtra("test_no") != null) {
			testNo = getIntent().getStringExtra("test_no");
		}
		showProgressDialog();
		TradePacket query = new TradePacket(103, QuestionnaireQueryPacket.FUNCTION_ID);
		query.putParam("paper_type", questionnaireType == 7 ? "1" : "0");
		TradeRequests.sendTradeRequest(query, handler, false);
		TradeRequests.sendTradeRequest(new TradePacket(103, 415), handler, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "风险承受能力评测";
	}

	/**
	 * Draws the questions of the reply: its rows are options (question_no, question_kind 0 single
	 * or 1 multiple, question_content, answer_no, answer_content, answer_score), grouped by question
	 * in the order they come.
	 */
	final void showQuestions(QuestionnaireQueryPacket response) {
		FieldParser rows = response;
		questionMap.clear();
		questionKeys.clear();
		LinkedHashMap<String, String> texts = new LinkedHashMap<String, String>();
		LinkedHashMap<String, List<String>> optionTexts = new LinkedHashMap<String, List<String>>();
		for (int i = 0; i < rows.getRowCount(); i++) {
			rows.setIndex(i);
			String no = rows.getString("question_no");
			if (!questionMap.containsKey(no)) {
				questionMap.put(no, new ArrayList<TradeOptionItem>());
				questionKeys.add(no);
				texts.put(no, rows.getString("question_content"));
				optionTexts.put(no, new ArrayList<String>());
			}
			questionMap.get(no).add(new TradeOptionItem(no, rows.getString("question_kind"), rows.getString("answer_no"),
					rows.getString("answer_score")));
			optionTexts.get(no).add(rows.getString("answer_no") + "." + rows.getString("answer_content"));
			if (testNo == null) {
				testNo = rows.getString("test_no");
			}
		}
		questionContainer.removeAllViews();
		answerGroups.clear();
		int serial = 0;
		for (String no : questionKeys) {
			ArrayList<TradeOptionItem> options = questionMap.get(no);
			TextView title = new TextView(this);
			title.setTextColor(Color.BLACK);
			title.setText((++serial) + "." + texts.get(no));
			questionContainer.addView(title);
			RadioGroup group = new RadioGroup(this);
			boolean multiple = "1".equals(options.get(0).getQuestionType());
			List<String> labels = optionTexts.get(no);
			for (int i = 0; i < options.size(); i++) {
				android.widget.CompoundButton button = multiple ? new CheckBox(this) : new RadioButton(this);
				button.setTextColor(Color.BLACK);
				button.setText(labels.get(i));
				button.setId(i);
				group.addView(button);
			}
			answerGroups.add(group);
			questionContainer.addView(group);
		}
		Button submit = new Button(this);
		submit.setText("提交");
		submit.setOnClickListener(new AdequacySubmitListener(this));
		questionContainer.addView(submit);
	}

	/** The client's organ flag: an institution ("1") answers the institutions' paper. */
	final void onOrganFlag(String flag) {
		setCustomeTitle("1".equals(flag) ? "机构投资者风险承受能力评测" : "风险承受能力评测");
	}
}
