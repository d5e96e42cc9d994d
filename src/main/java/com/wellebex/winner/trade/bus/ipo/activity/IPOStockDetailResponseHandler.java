/*
 * Handles the reply to the enable-amount query and shows the result as the purchase amount field's
 * hint; a reply giving 1000 makes the hint "≤1000". Only function id 301 with a non-null body is
 * handled. The packet type parsed depends on whether the account is a securities or a credit
 * account, and when it is neither, nothing happens. A reply whose error code is empty or "0" sets
 * the hint; any other code shows the error text as a toast, but only when that text is non-empty.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.comm.biz.packet.credit.CreditEnableAmountPacket;
import com.wellebex.sdk.comm.biz.packet.trade.securities.EnableAmountPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 可申购数量查询回调
 */
class IPOStockDetailResponseHandler extends ResultHandler {
    final IPOStockDetailActivity activity;

    IPOStockDetailResponseHandler(IPOStockDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so nothing is dismissed or reset when the request ends.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message msg) {
        Packet packet = (Packet) msg.obj;
        int ver = packet.getFunctionId();
        byte[] buffer = packet.getBody();
        if (buffer != null) {
            if (301 == ver
                    && AccountUtils.isSecuritiesAccount()) {
                EnableAmountPacket response = new EnableAmountPacket(buffer);
                if (StringUtils.isEmpty((CharSequence) response
                        .getErrorNo()) || "0".equals(response.getErrorNo())) {
                    activity.purchaseAmount
                            .setHint("≤"
                                    + response
                                    .getEnableAmount());
                } else {
                    if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo())) {
                        activity.showToast(response.getErrorInfo());
                    }
                }
            } else if (301 == ver
                    && AccountUtils.isCreditAccount()) {
                // Credit accounts take the upper bound from getMaxAmount and their success test
                // from getReturnCode, instead of getEnableAmount and getErrorNo.
                CreditEnableAmountPacket response = new CreditEnableAmountPacket(
                        buffer);
                if (StringUtils.isEmpty((CharSequence) String.valueOf(response
                        .getReturnCode())) || "0".equals(String.valueOf(response.getReturnCode()))) {
                    activity.purchaseAmount
                            .setHint("≤"
                                    + response
                                    .getMaxAmount());
                } else {
                    if (!StringUtils.isEmpty((CharSequence) response.getErrorInfo())) {
                        activity.showToast(response.getErrorInfo());
                    }
                }
            }
        }
    }
}
