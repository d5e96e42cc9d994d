/*
 * Profit-and-loss analysis screen with the three title views hidden. setCustomeTitle ignores its
 * argument and passes a fixed title to the base class, and creation only defers to the base.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

public class MineAnalysisActivity extends TradeAbstractActivity {

	@Override
	protected boolean initTitleView() {
		super.initTitleView();
		titleLeftView.setVisibility(View.GONE);
		titleRightView.setVisibility(View.GONE);
		titleExtraView.setVisibility(View.GONE);
		return true;
	}

	@Override
	public void setCustomeTitle(String customeTitle) {
		super.setCustomeTitle("盈亏分析");
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
	}
}
