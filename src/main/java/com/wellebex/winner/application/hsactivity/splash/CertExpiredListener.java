/*
 * Click handler for an expired-certificate dialog: it always dismisses the dialog, and only the
 * positive button reports the expiry to the splash config and pauses the presenter's view.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CertExpiredListener implements DialogInterface.OnClickListener {
        final SplashTradeCallback presenter;

        CertExpiredListener(SplashTradeCallback presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (which == AlertDialog.BUTTON_POSITIVE) {
                presenter.splash.config.onCertificateExpired();
                presenter.view.pause();
            }
        }
    }
