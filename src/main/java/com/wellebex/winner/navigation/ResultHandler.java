/*
 * Turns a response message into callbacks. A Packet with return code 0 goes to onSuccess; a
 * missing object, a non-Packet object or a non-zero return code is treated as an error.
 * dispatchResponse reads the error number: null or non-numeric means a data error, -10400 and
 * -10500 toast the message ErrorMessages gives, -10200 and -10300 end quietly, and any other
 * number shows the error text in a dialog. Every error path ends in onFinish, while onSuccess is
 * left to the subclass.
 */
package com.wellebex.winner.navigation;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.error.ErrorMessages;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.menu.ActivityTracker;
import com.dorvalia.countly.EventTracker;

public abstract class ResultHandler extends Handler {
    private void onNoData() {
        StringUtils.showToast("无数据返回，请稍后再试！");
        onFinish();
    }

    /**
     * 处理请求后的逻辑
     */
    public abstract void onSuccess(Message msg);

    public abstract void onFinish();

    /**
     * 分发错误信息
     */
    public void dispatchResponse(Packet data) {
        String ec = data.getErrorNo();
        if (ec == null || !StringUtils.isNumeric(ec)) {
            onDataError(data);
            return;
        }
        int error = Integer.parseInt(ec);
        switch (error) {
            case -10400:
            case -10500:
                StringUtils.showToast(ErrorMessages.getMessage(error));
                onFinish();
                break;
            case -10200:
            case -10300:
                onFinish();
                break;
            default:
                handleErrorResult(data);
        }
    }

    protected void handleErrorResult(Packet data) {
        try {
            // Error info is shown before the error number; any exception while showing, such as
            // from a null error info, is printed, and onFinish still runs.
            if (data.getErrorInfo().trim().length() != 0) {
                StringUtils.showDialog(
                        ActivityTracker.getInstance().getCurrentContext(),
                        data.getErrorInfo()
                );
            } else if (!StringUtils.isBlank(data.getErrorNo())) {
                StringUtils.showDialog(
                        ActivityTracker.getInstance().getCurrentContext(),
                        data.getErrorNo()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onFinish();
    }

    protected void onDataError(Packet data) {
        StringUtils.showToast("数据返回错误，请稍后再试！");
        onFinish();
    }

    @Override
    public void handleMessage(Message msg) {
        EventTracker.getInstance();
        if (msg == null || msg.obj == null) {
            onNoData();
        } else if (msg.obj instanceof Packet) {
            Packet data = (Packet) msg.obj;
            if (data.getReturnCode() != 0) {
                this.dispatchResponse(data);
            } else {
                onSuccess(msg);
            }
        } else {
            onNoData();
        }
    }
}
