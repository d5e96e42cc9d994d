/*
 * Saves the pending K-line settings when the submit button is pressed and tells the chart which
 * indicator was chosen. Valid input is written to preferences as strings, then reported to
 * submitHandler and, when present, to indicatorHandler. Invalid input only shows a toast and
 * leaves the popup open.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ConfigStore;

import java.util.Iterator;
import java.util.Map;

class SettingSubmitListener implements View.OnClickListener {

    final KlineSettingView settingView;

    SettingSubmitListener(KlineSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_setting://提交
                if (settingView.validateParams()) {
                    //key是存储值的key，value是存储值
                    if (settingView.pendingValues != null) {
                        Iterator<Map.Entry<String, Integer>> iterator = settingView.pendingValues.entrySet().iterator();
                        ConfigStore preferences = AppCore.getInstance().getPreferences();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Integer> entry = iterator.next();
                            String key = entry.getKey().toString();//存储值的key
                            int value = entry.getValue();//存储值
                            // Each value is stored as decimal text under the same key it was
                            // collected under.
                            preferences.setString(key, String.valueOf(value));
                        }

                    }
                    Message msg = new Message();
                    //保存用户选择的指标
                    msg.obj = settingView.indicators.get(settingView.selectedIndex).getName();
                    // submitHandler must be set before submit, since it is used without a check.
                    settingView.submitHandler.sendMessage(msg);
                    if (settingView.popupWindow != null) {
                        settingView.popupWindow.dismiss();
                    }
                    if (settingView.indicatorHandler != null) {
                        Message dateMsg = new Message();
                        //显示当前页面的指标
                        dateMsg.obj = settingView.selectedIndicatorName;
                        dateMsg.what = 9994;
                        // arg1 is one less than selectedIndex, so tab index 3 (MACD) gives
                        // selectedIndex 2 and arg1 1.
                        dateMsg.arg1 = settingView.selectedIndex - 1;//选中指标索引减一
                        settingView.indicatorHandler.sendMessage(dateMsg);
                    }
                    // Returning here skips the toast, so only an invalid submit reaches it.
                    return;
                }
                Toast.makeText(settingView.context, "输入参数超出最小值:2, 请重新输入参数", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
