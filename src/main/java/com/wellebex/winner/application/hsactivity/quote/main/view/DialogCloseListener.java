package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.DialogInterface;

/** "关闭" on the bond page's loading dialog: closes it, and later refreshes show none. */
class DialogCloseListener implements DialogInterface.OnClickListener {
	final BondMainView view;

	DialogCloseListener(BondMainView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.skipLoadingDialog = true;
		view.dismissLoadingDialog();
	}
}
