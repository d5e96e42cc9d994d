package com.wellebex.winner.application.hsactivity.setting;

/**
 * Upgrade on the version dialog: the upgrade service downloads the client from c_update_url.
 */
class UpgradeConfirmListener extends ForceUpgradeListener {

	UpgradeConfirmListener(UserSetActivity activity) {
		super(activity);
	}
}
