/*
 * Handles reply packets for the delisting agreement sign screen. It closes the progress dialog,
 * hands an error-free packet to the activity, and turns an error packet either into
 * session-expired handling or into a message shown on the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class SignAgreementResultHandler extends ResultHandler {
    final StockDelistingAgreementSignActivity activity;

    SignAgreementResultHandler(StockDelistingAgreementSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (this.activity.isProgressDialogShowing()) {
            this.activity.dismissProgressDialog();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        this.activity.dismissProgressDialog();
        Packet packet = (Packet) msg.obj;
        // A null packet is just treated as finished; a non-zero error number goes to error
        // handling, otherwise the activity handles the packet.
        if (packet == null) {
            onFinish();
        } else if (packet.getErrorNum() != 0) {
            handleErrorResult(packet);
        } else {
            this.activity.handleResponse(packet);
        }
    }

    @Override
    protected void handleErrorResult(Packet packet) {
        byte[] errorData = packet.getData();
        FieldParser parser = new FieldParser(errorData);
        parser.getErrorNo();
        packet.getSenderId();
        // Errors with function id 7766 go to the shared session-expired handling with their error
        // text; any other id shows the text on the activity.
        if (packet.getFunctionId() == 7766) {
            StringUtils.handleSessionExpired(packet.getErrorInfo());
        } else {
            this.activity.showMessage(packet.getErrorInfo());
        }
        // onFinish dismisses only while the progress dialog is still showing, so calling it after
        // onSuccess has already dismissed it does nothing more.
        onFinish();
    }
}
