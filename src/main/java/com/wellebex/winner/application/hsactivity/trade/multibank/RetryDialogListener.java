/*
 * Close-button handler of the fast-transfer success dialog. It reloads the account list through
 * requestAccounts, which sends the query only when a current trading account exists.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

    class RetryDialogListener implements DialogInterface.OnClickListener{
        final MultiBankFastTransferActivity activity;

        RetryDialogListener(MultiBankFastTransferActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.requestAccounts();
        }

    }
