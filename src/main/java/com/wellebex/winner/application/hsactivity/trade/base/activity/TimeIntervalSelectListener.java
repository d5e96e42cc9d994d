/*
 * Converts the chosen time-interval label into seconds, stores it in the config as
 * trade_timeinterval and refreshes the activity cache. An analytics event is logged on each
 * selection when enabled.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.cache.ActivityCacheManager;
import com.tendcloud.tenddata.TCAgent;

class TimeIntervalSelectListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    TimeIntervalSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (AppCore.getInstance().getConfigManager().getValue("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(view.getContext(), "300005");
        }

        // Only TextView items carry a label to parse; any other view leaves the setting untouched.
        if (view instanceof TextView) {
            // Interval in seconds, parsed from the selected label
            int seconds = 0;
            String label = ((TextView) view).getText().toString();
            if (label.contains("分钟")) {
                // The unit is stripped and the number scaled: 5分钟 gives 300, 2小时 gives 7200 and 1天
                // gives 86400.
                seconds = Integer.parseInt(label.replace("分钟", "")) * 60;
            } else if (label.contains("小时")) {
                seconds = Integer.parseInt(label.replace("小时", "")) * 60 * 60;
            } else if (label.contains("天")) {
                seconds = Integer.parseInt(label.replace("天", "")) * 24 * 60 * 60;
            }

            // A label with none of the three units leaves seconds at 0, so nothing is saved or
            // refreshed.
            if (seconds != 0) {
                AppCore.getInstance().getConfigManager().setValue("trade_timeinterval", seconds + "");
                ActivityCacheManager.getInstance().refresh();
            }
        }

    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
