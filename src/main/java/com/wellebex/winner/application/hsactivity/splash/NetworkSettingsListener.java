/*
 * Click handler for a no-network dialog: the positive button runs the splash back handling and
 * opens the system wireless settings, the negative button dismisses, and every click ends by
 * finishing the splash activity.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class NetworkSettingsListener implements DialogInterface.OnClickListener {
        final SplashTradeCallback presenter;

        NetworkSettingsListener(SplashTradeCallback presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                presenter.splash.handleBack();
                Intent mIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                presenter.splash.activity.startActivity(mIntent);
            } else if (which == AlertDialog.BUTTON_NEGATIVE) {
                dialog.dismiss();
            }
            // Runs for every button value, so the splash activity closes whether or not the
            // settings screen was opened.
            presenter.splash.activity.finish();
        }
    }
