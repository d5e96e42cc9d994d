/*
 * Forwards the spinner's selected position to KlineSettingView.selectIndicator, which treats its
 * argument as one-based. Clearing the selection leaves the current indicator unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;
import android.widget.AdapterView;

class IndicatorSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    //点击指标(选择指标)消息
    final KlineSettingView settingView;

    IndicatorSpinnerSelectListener(KlineSettingView settingView) {
        this.settingView = settingView;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        settingView.selectIndicator(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
