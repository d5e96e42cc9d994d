package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A contract's title or read button: its link (the view's tag) opens in a viewer.
 */
class ContractItemClickListener implements View.OnClickListener {
	final FundEtcContractSignActivity activity;

	ContractItemClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Object link = v.getTag();
		if (link == null || link.toString().length() == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.toString()));
		activity.startActivity(intent);
	}
}
