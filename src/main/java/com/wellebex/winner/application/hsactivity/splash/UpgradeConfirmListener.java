/*
 * Click handler for an upgrade prompt. The positive button starts AppUpgradeService with the URL
 * from config key c_update_url and the negative button only dismisses; both then mark the version
 * check as done on the splash config, and every click ends by destroying the presenter's view.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
        final SplashTradeCallback presenter;

        UpgradeConfirmListener(SplashTradeCallback presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                String mDownloadUrl = presenter.splash.config.getConfigManager().getString("c_update_url");
                Intent intent = new Intent(presenter.splash.activity, AppUpgradeService.class);
                intent.putExtra("mDownloadUrl", mDownloadUrl);
                presenter.splash.activity.startService(intent);
                dialog.dismiss();
                presenter.splash.config.onVersionChecked();
            } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                dialog.dismiss();
                presenter.splash.config.onVersionChecked();
            }
            // Runs for any button value, including ones that neither branch handles.
            presenter.view.destroy();
        }
    }
