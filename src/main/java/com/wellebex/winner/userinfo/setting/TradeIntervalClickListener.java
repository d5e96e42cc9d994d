/*
 * Dialog choice handler that turns the chosen interval label into seconds and saves it as
 * trade_timeinterval. It then updates the trade-lock item's description, dismisses the dialog and
 * shows a restart notice.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;

class TradeIntervalClickListener implements DialogInterface.OnClickListener {
    final SettingClickListener activity;

    TradeIntervalClickListener(SettingClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The text before the first "分" is parsed as minutes, so a label "5分钟" gives "5" and is
        // stored as 300.
        String text = activity.activity.timeIntervalLabels[which].split("分")[0];
        int time = Integer.valueOf(text) * 60;

        AppCore.getInstance().getConfigManager().setConfig("trade_timeinterval",
                String.valueOf(time));
        activity.activity.tradeLockItem.setDesc(activity.activity.timeIntervalLabels[which]);
        dialog.dismiss();
        Toast.makeText(activity.activity.getApplicationContext(), "修改成功,重启程序后生效", Toast.LENGTH_SHORT).show();
    }
}
