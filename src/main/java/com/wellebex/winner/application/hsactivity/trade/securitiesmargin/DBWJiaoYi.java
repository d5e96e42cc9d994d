package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

/**
 * Collateral submit after the guaranty login (DBWLoginActivity): the submit screen itself, with
 * no second login check.
 */
public class DBWJiaoYi extends DanBWDActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		getIntent().putExtra("next_activity_id", "");
		isSubmitMode = true;
		super.onWellebexCreate(bundle);
	}
}
