/*
 * Handles the OK button of the exit confirmation dialog. It stops ProtectService, asks AppCore to
 * exit the app, and then dismisses the dialog it was built with.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.service.ProtectService;

class ExitClickListener implements View.OnClickListener {
    final HsMainActivity activity;
    final AlertDialog dialog;

    ExitClickListener(HsMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 停止服务
        Intent intent = new Intent(activity, ProtectService.class);
        activity.stopService(intent);
        AppCore.getInstance().exitApp();
        dialog.dismiss();
    }
}
