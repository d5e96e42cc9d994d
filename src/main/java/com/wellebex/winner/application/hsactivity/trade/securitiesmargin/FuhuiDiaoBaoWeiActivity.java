package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

/**
 * Collateral return after the guaranty login (DBWLoginActivity): the return screen itself, with
 * no second login check.
 */
public class FuhuiDiaoBaoWeiActivity extends DanBWDActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		getIntent().putExtra("next_activity_id", "");
		isSubmitMode = false;
		super.onWellebexCreate(bundle);
	}
}
