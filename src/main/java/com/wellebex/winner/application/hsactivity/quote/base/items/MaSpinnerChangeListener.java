/*
 * Records each spinner change as a pending setting. The spinner id chooses the preference key, and
 * the spinner value is stored under it in the settings view's pendingValues. A later change to the
 * same key replaces the earlier value until submit.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.callback.NumberSpinnerListener;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

import java.util.List;

class MaSpinnerChangeListener implements NumberSpinnerListener {

    final KlineSettingView settingView;

    MaSpinnerChangeListener(KlineSettingView settingView) {
        this.settingView = settingView;
    }


    @Override
    public void onValueChanged(NumberSpinner spinner) {

        List<String> keys = null;
        if (settingView.indicators != null) {//指标不为空
            // Parameter names of the currently selected indicator. selectedIndex starts at 0,
            // which is the first list entry.
            keys = settingView.indicators.get(settingView.selectedIndex).getParamNames();//获取对应指标的参数名
        }
        switch (spinner.getId()) {
            case R.id.kline_set_ma_first:
                settingView.currentParamKey = "kline_set_ma1";
                break;

            case R.id.kline_set_ma_second:
                settingView.currentParamKey = "kline_set_ma2";
                break;

            case R.id.kline_set_ma_third:
                settingView.currentParamKey = "kline_set_ma3";
                break;

            // Slot ix_N maps to parameter N-1 of that indicator, so ix_2 on an indicator with two
            // keys records its second key.
            case R.id.kline_set_ix_1:
                settingView.currentParamKey = keys != null ? keys.get(0) : null;
                break;

            case R.id.kline_set_ix_2:
                settingView.currentParamKey = keys != null ? keys.get(1) : null;
                break;

            case R.id.kline_set_ix_3:
                settingView.currentParamKey = keys != null ? keys.get(2) : null;
                break;

            case R.id.kline_set_ix_4:
                settingView.currentParamKey = keys != null ? keys.get(3) : null;
                break;

            case R.id.kline_set_ix_5:
                settingView.currentParamKey = keys != null ? keys.get(4) : null;
                break;

            case R.id.kline_set_ix_6:
                settingView.currentParamKey = keys != null ? keys.get(5) : null;
                break;

            // An unrecognised id keeps the key from the previous change, so the value is stored
            // under that key.
            default:
                break;
        }
        settingView.currentValue = spinner.getValue();
        // HashMap accepts a null key, which is what the parameter slots record while the indicator
        // list is not yet built.
        settingView.pendingValues.put(settingView.currentParamKey, settingView.currentValue);
    }
}
