/*
 * Sends the chosen trade status of the redeem screen to TalkingData whenever the spinner selection
 * changes. This happens only when the talkigdata_enable config is "1".
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

/**
 * 赎回份额
 * 交易状态下拉事件
 *
 */
class RedeemSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CashRedeemActivity activity;

    /**
     * 构造函数
     * @param activity 赎回Activity
     */
    RedeemSpinnerListener(CashRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        
        //TalkingData统计：交易状态
        if(AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")){
            // Position 0 is logged as normally open and every other position as paused, so any
            // added item would also be logged as paused.
            if(position==0){
                TCAgent.onEvent(view.getContext(), "300066", "正常开放");
            }else{
                TCAgent.onEvent(view.getContext(), "300066", "暂停");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
