package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * The supplement form's button: with no total yet it opens the calculator (request 300), whose
 * total comes back to the page; with a total it confirms and submits.
 */
class BuCangEntrustViewListener implements View.OnClickListener {
	final RepurchaseBuCangEntrustPage page;

	BuCangEntrustViewListener(RepurchaseBuCangEntrustPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.mainView.getTotalValue() <= 0) {
			page.startActivityForResult(new Intent(page, RepurchaseNormalAddActivity.class), 300);
			return;
		}
		new AlertDialog.Builder(page).setMessage(page.getConfirmMessage())
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						page.submitEntrust();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
