/*
 * Builds the adequacy management screen in code as a vertical list of two buttons, each opening
 * its trade screen by activity id through TradeNavigator. The content view is set before the base
 * create step runs.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.TradeNavigator;

/**
 * Adequacy management (1-21-4-27): its two entries, the risk tolerance questionnaire
 * (1-21-4-27-1) and the level query (1-21-4-27-2).
 */
public class STAdequacyActivity extends TradeAbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		LinearLayout entries = new LinearLayout(this);
		entries.setOrientation(LinearLayout.VERTICAL);
		addEntry(entries, "风险承受能力评测", "1-21-4-27-1");
		addEntry(entries, "查询风险承受能力等级", "1-21-4-27-2");
		setContentView(entries);
		super.onWellebexCreate(savedInstanceState);
	}

	/**
	 * Buttons are appended in call order, so the questionnaire entry sits above the level query.
	 */
	private void addEntry(LinearLayout entries, String title, final String activityId) {
		Button entry = new Button(this);
		entry.setText(title);
		entry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// activityId is final so the anonymous listener can capture it, and each button
				// keeps its own id.
				TradeNavigator.navigate(STAdequacyActivity.this, activityId);
			}
		});
		entries.addView(entry);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "适当性管理";
	}
}
