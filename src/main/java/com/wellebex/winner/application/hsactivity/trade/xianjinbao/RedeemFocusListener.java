/*
 * Sends a TalkingData event when the redeem quantity field changes focus, but only when the
 * talkigdata_enable config is "1". hasFocus is not checked, so both gaining and losing focus send
 * an event.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

/**
 * 赎回份额
 * 赎回数量焦点事件
 *
 */
class RedeemFocusListener implements View.OnFocusChangeListener {
    final CashRedeemActivity activity;
    
    /**
     * 构造函数
     * @param activity 赎回Activity
     */
    RedeemFocusListener(CashRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        
        //TalkingData统计：输入赎回数量
        if(AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")){
            TCAgent.onEvent(v.getContext(), "300065", "赎回数量");
        }
    }
}
