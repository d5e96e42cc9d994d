package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.service.AppUpgradeService;

/**
 * Upgrade on the version dialog: the upgrade service downloads the client from c_update_url.
 */
class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	UpgradeConfirmListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = AppCore.getInstance().getConfigManager().getString("c_update_url");
		Intent intent = new Intent(activity, AppUpgradeService.class);
		intent.putExtra("mDownloadUrl", url);
		activity.startService(intent);
		dialog.dismiss();
	}
}
