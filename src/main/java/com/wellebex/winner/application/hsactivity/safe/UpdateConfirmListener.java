/*
 * Runs the update on the dialog's OK button with the owning listener's activity, then clears the
 * cached latest version, as the Wi-Fi path does.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.DialogInterface;

import com.security.scan.engine.UpdateChecker;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final UpdateClickListener owner;

	UpdateConfirmListener(UpdateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpdateChecker.update(owner.activity, owner.activity.updateListener);
		SafeUpdaterActivity.latestVersion = null;
	}
}
