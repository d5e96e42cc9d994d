/*
 * Turns a date picked in a date dialog into a chart position: the picked date is packed into a
 * yyyyMMdd integer, looked up in the K-line view, and the chart either scrolls there or shows a
 * toast explaining why it cannot.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wellebex.winner.navigation.StringUtils;

class KlineDateSetListener implements DatePickerDialog.OnDateSetListener {
    final /* synthetic */ KlineViewMain view;

    KlineDateSetListener(KlineViewMain view) {
        this.view = view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // date encoded as yyyyMMdd, month is zero-based in the picker
        int date = (year * 10000) + ((month + 1) * 100) + day;
        // A non-negative result is a bar index; -1 means the date lies before the loaded history,
        // -2 beyond it, -3 a holiday; any other negative value is ignored silently.
        int index = this.view.klineView.findDateIndex(date);
        if (index >= 0) {
            this.view.klineView.moveToIndex(index);
        } else if (index == -1) {
            StringUtils.showToast("您选择的时间不在当前历史K线");
        } else if (index == -2) {
            StringUtils.showToast("您选择的时间超过当前历史K线");
        } else if (index == -3) {
            StringUtils.showToast("您选择的时间为休假日");
        }
    }
}
