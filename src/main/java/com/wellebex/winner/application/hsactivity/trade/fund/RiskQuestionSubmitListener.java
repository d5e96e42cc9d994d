/*
 * Collects the answers to the risk questionnaire and submits them. Categories of the static
 * questionsByCategory are walked in key order, and the i-th non-empty category is paired with the
 * i-th radio group, so both must stay in the same order. A multi-select question holds CheckBoxes,
 * and each checked box's id indexes into that category's option list. A single-choice question
 * uses the checked button id the same way. Each chosen option adds
 * category,optionId,optionText,score,code,categoryName; to the buffer, for example
 * 1,A,Yes,5,c1,Basic;.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.Iterator;

class RiskQuestionSubmitListener implements View.OnClickListener {

	private final FundRiskQuestionActivity activity;

	/**
	 * @param fundRiskQuestionActivity 基金风险测评问卷界面
	 */
	RiskQuestionSubmitListener(FundRiskQuestionActivity fundRiskQuestionActivity) {
		this.activity = fundRiskQuestionActivity;
	}

	@Override
	public void onClick(View v) {
		StringBuffer buf = new StringBuffer();
		int i = 0;
		Iterator<?> catIter = FundRiskQuestionActivity.questionsByCategory.keySet().iterator();
		while (catIter.hasNext()) {
			ArrayList<?> list = (ArrayList<?>) FundRiskQuestionActivity.questionsByCategory.get(catIter.next());
			if (list != null && list.size() > 0) {
				RiskQuestionItem item = (RiskQuestionItem) list.get(0);
				// i advances only for non-empty categories, so empty ones take no radio group.
				RadioGroup radioGroup = activity.radioGroups.get(i++);
				
				if (item.multiSelect.equals("1")) {
					int count = radioGroup.getChildCount();
					boolean selected = false;
					for (int j = 0; j < count; j++) {
						CheckBox checkBox = (CheckBox) radioGroup.getChildAt(j);
						if (checkBox.isChecked()) {
							selected = true;
							int id = checkBox.getId();
							if (id >= 0) {
								item = (RiskQuestionItem) list.get(id);
								buf.append(item.category);
								buf.append(",");
								buf.append(item.optionId);
								buf.append(",");
								buf.append(item.optionText);
								buf.append(",");
								buf.append(item.score);
								buf.append(",");
								buf.append(item.code);
								buf.append(",");
								buf.append(item.categoryName);
								buf.append(";");
							}
						}
					}
					// Any unanswered question shows a toast with its serial number and returns
					// before a progress dialog or request is started. Nothing is sent for partial
					// answers.
					if (!selected) {
						Toast.makeText(activity, "第" + item.serialNo + "题没有选择", Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					int checkedId = radioGroup.getCheckedRadioButtonId();
					if (checkedId >= 0) {
						item = (RiskQuestionItem) list.get(checkedId);
						buf.append(item.category);
						buf.append(",");
						buf.append(item.optionId);
						buf.append(",");
						buf.append(item.optionText);
						buf.append(",");
						buf.append(item.score);
						buf.append(",");
						buf.append(item.code);
						buf.append(",");
						buf.append(item.categoryName);
						buf.append(";");
					} else {
						Toast.makeText(activity, "第" + item.serialNo + "题没有选择", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
		}
		
		//显示进度框
		activity.showProgressDialog();
		//提交测评
		TradeRequests.sendFundStatusQuery(buf.toString(), activity.handler);
	}
}
