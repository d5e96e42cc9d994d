/*
 * Handles the network reply to the activity's abandon submission and dismisses the activity's
 * progress dialog both on success and on an error result. A successful packet with function id 356
 * is parsed as a lucky-abandon reply. The user then sees either the occurred balance, abandoned
 * amount, lucky amount and lucky balance, or the returned error text. Replies with any other
 * function id show nothing.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.comm.biz.packet.trade.ipo.LuckyAbandonPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

/**
 * submitAbandon 网络回调处理器
 */
class IPOPayResponseHandler extends ResultHandler {
    final IPOPayActivity activity;

    IPOPayResponseHandler(IPOPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(Message msg) {
        activity.dismissProgressDialog();

        Packet packet = (Packet) msg.obj;
        byte[] result = packet.getBody();

        switch (packet.getFunctionId()) {
            case 356: {
                LuckyAbandonPacket rasp = new LuckyAbandonPacket(result);
                // Success is reported when the error number is "0" or empty, or when the error
                // text is empty; any one of the three is enough.
                if (rasp.getErrorNo().equals("0")
                        || rasp.getErrorInfo().equals("")
                        || rasp.getErrorNo().equals("")) {
                    StringUtils.showMessage(activity, "委托成功,发生金额："
                            + rasp.getOccurBalance() + ",主动放弃数量:"
                            + rasp.getAbandonAmount() + ",中签数量"
                            + rasp.getLuckyAmount() + ",中签金额"
                            + rasp.getLuckyBalance());
                } else {
                    StringUtils.showMessage(activity, "委托失败,错误信息："
                            + rasp.getErrorInfo());
                }
            }
        }
    }

    @Override
    protected void handleErrorResult(Packet errorPacket) {
        try {
            // Blank or whitespace-only messages are not shown, and a failure while reading or
            // showing the message is only logged, so the onFinish call below still runs.
            if (errorPacket.getErrorMessage().trim().length() != 0)
                StringUtils.showMessage(activity, errorPacket.getErrorMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.onFinish();
    }
}
