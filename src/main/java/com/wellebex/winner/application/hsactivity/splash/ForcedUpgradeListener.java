/*
 * Click handler for a forced-upgrade dialog that reacts only to the positive button: it reads the
 * download URL from config key c_update_url and starts AppUpgradeService with it under the extra
 * mDownloadUrl.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

class ForcedUpgradeListener implements DialogInterface.OnClickListener {
        final SplashTradeCallback presenter;

        ForcedUpgradeListener(SplashTradeCallback presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                String mDownloadUrl = presenter.splash.config.getConfigManager().getString("c_update_url");
                Intent intent = new Intent(presenter.splash.activity, AppUpgradeService.class);
                intent.putExtra("mDownloadUrl", mDownloadUrl);
                presenter.splash.activity.startService(intent);
                // The dialog is dismissed only on the positive button, so any other button leaves
                // it showing.
                dialog.dismiss();
            }
        }
    }
