/*
 * Shows one stored data set as a detail form. onWellebexCreate sets the detail layout and hides
 * the context-menu strip. It then fetches the data set saved under the intent's "dataset_index"
 * and reads an optional title. Finally it builds the form rows from that data set. getCustomeTitle
 * uses the intent's title when one was given and falls back to the base title otherwise.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.biz.packet.DataPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.model.DetailModel;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.DetailViewBuilder;

public class ShowDataSetDetailActivity extends AbstractListActivity {
	
    private DataPacket dataSet;
	private DetailModel detailModel;
	/**
	 * Null when the intent carries no "activity_title_key", which makes getCustomeTitle use the
	 * inherited title.
	 */
	private String activityTitle;
	
	@Override
	public CharSequence getCustomeTitle() {
		if (activityTitle == null) {
			return super.getCustomeTitle();
		}
		return activityTitle;
	}
	
	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.winner_detail_activity);
		LinearLayout llContextMenu = ((LinearLayout)findViewById(R.id.context_menu_ll));
		if (llContextMenu != null) {
			llContextMenu.setVisibility(View.GONE);
		}
		Intent i = getIntent();
		dataSet = ActivityNavigator.getTradeInfo(i.getIntExtra("dataset_index", 0));
		activityTitle = i.getStringExtra("activity_title_key");
		int id = i.getIntExtra("key_funcresid", 0);
		// finish() only schedules the activity to close; the method continues and still builds the
		// list.
		if (id == 0) {
			finish();
		}
		setListData(DetailViewBuilder.buildFormList(getApplicationContext(),detailModel, dataSet));
	}

}
