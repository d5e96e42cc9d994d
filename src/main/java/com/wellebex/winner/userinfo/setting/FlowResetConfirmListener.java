/*
 * Performs the traffic reset once the dialog is confirmed. It clears the network counters and
 * stores a zero history and the reset time in preferences. It then writes the same values into the
 * owning activity's three text views and shows a toast.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

class FlowResetConfirmListener implements DialogInterface.OnClickListener {

    final FlowResetClickListener owner;

    FlowResetConfirmListener(FlowResetClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkSender.resetFlowStatistics();
        AppCore.getInstance().getPreferences().putString("flow_history", "0");
        // The time is read once, so the stored reset time and the displayed one are the same
        // string.
        String time = StringUtils.getCurrentTime();
        AppCore.getInstance().getPreferences().putString("flow_reset_time", time);
        ((TextView) owner.activity.findViewById(R.id.TV_current_flow)).setText("0KB");
        ((TextView) owner.activity.findViewById(R.id.TV_history_flow)).setText("0KB");
        ((TextView) owner.activity.findViewById(R.id.TV_pre_time)).setText(time);
        Toast.makeText(owner.activity.getApplicationContext(), "流量重置成功",
                Toast.LENGTH_SHORT).show();
    }
}
