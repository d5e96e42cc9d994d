/*
 * Hides the keyboard and then loads the contract whenever any row of the code drop-down is picked;
 * the picked position and id are not read here.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;
import android.widget.AdapterView;

/** A contract picked from the drop-down loads that contract. */
class CodeItemClickListener implements AdapterView.OnItemClickListener {

	final FuturesPuTongWeiTuoActivity activity;

	CodeItemClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.hideKeyBoards();
		activity.loadContract();
	}
}
