/*
 * Click handler for a connection-error dialog: it always dismisses the dialog first, then the
 * negative button exits the app and the positive button calls start on the presenter's view; any
 * other button does nothing more.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ConnectErrorListener implements DialogInterface.OnClickListener {
        final SplashTradeCallback presenter;

        ConnectErrorListener(SplashTradeCallback presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (which == AlertDialog.BUTTON_NEGATIVE) {
                presenter.splash.config.exitApp();
            } else if (which == AlertDialog.BUTTON_POSITIVE) {
                presenter.view.start();
            }
        }
    }
