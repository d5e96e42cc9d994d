/*
 * Asks the user to confirm resetting the traffic statistics shown by QueryFlowActivity; only the
 * OK button hands off to FlowResetConfirmListener, which performs the reset.
 */
package com.wellebex.winner.userinfo.setting;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class FlowResetClickListener implements View.OnClickListener {

    final QueryFlowActivity activity;

    FlowResetClickListener(QueryFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Cancel has no listener, so it only dismisses the dialog and leaves every counter
        // untouched.
        builder.setTitle("流量重置").setMessage("确定重置流量统计？")
                .setPositiveButton(R.string.dialog_ok_btn_text, new FlowResetConfirmListener(this))
                .setNegativeButton(R.string.dialog_cancel_btn_text, null)
                .show();
    }
}
