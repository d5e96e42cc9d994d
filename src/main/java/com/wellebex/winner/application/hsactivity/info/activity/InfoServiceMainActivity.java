/*
 * Hosts the info view built for page code "1-18" with this screen's intent extras, and passes
 * resume and pause on to it.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoServiceMainView;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The info page (1-18) as a screen of its own: the main screen's info view.
 */
public class InfoServiceMainActivity extends AbstractActivity {

	private InfoServiceMainView infoView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		infoView = new InfoServiceMainView(this, "1-18", getIntent().getExtras());
		setContentView(infoView.getView());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The view is resumed after the activity's own resume and paused before the activity's
		// pause.
		infoView.onResume();
	}

	@Override
	protected void onPause() {
		infoView.onPause();
		super.onPause();
	}
}
