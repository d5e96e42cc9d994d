/*
 * Button handler for the forced upgrade dialog. It starts the upgrade service with the configured
 * download URL under the mDownloadUrl extra, then dismisses the dialog, the same as the optional
 * dialog's handler.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.service.AppUpgradeService;

class UpgradeUrlDialogListener implements DialogInterface.OnClickListener {
	final SettingSystemActivity activity;

	UpgradeUrlDialogListener(SettingSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String downloadAppUrl = AppCore.getInstance().getConfigManager().get("c_update_url");
		Intent it = new Intent(activity, AppUpgradeService.class);
		it.putExtra("mDownloadUrl", downloadAppUrl);
		activity.startService(it);
		dialog.dismiss();
	}
}
