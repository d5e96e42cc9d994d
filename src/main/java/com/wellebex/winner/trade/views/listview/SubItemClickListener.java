/*
 * Passes a sub-view click and its row position to the adapter's OnSubClickListener.
 */
package com.wellebex.winner.trade.views.listview;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class SubItemClickListener implements View.OnClickListener {
	final TitleListAdapter adapter;

	SubItemClickListener(TitleListAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		int tag = (int) (v.getTag());
		// multi_tv gives -1, withdrawals gives 1, and multi_tv1 or any other id gives 0.
		int field = v.getId() == R.id.multi_tv ? -1 : (v.getId() == R.id.multi_tv1) ? 0 : ((v.getId() == R.id.withdrawals) ? 1 : 0);
		if (adapter.subClickListener != null) {
			adapter.subClickListener.onSubClick(tag, field);
		}
	}
}
