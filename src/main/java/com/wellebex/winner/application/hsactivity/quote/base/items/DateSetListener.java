/*
 * Turns a date chosen in the picker into one yyyyMMdd integer and forwards it to the settings view
 * as select message id 2.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final KlineSettingView settingView;

    DateSetListener(KlineSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // 发送选择完成的日期
        settingView.sendSelectMessage(2, year * 10000
                + (monthOfYear + 1) * 100 + dayOfMonth);
    }
}
