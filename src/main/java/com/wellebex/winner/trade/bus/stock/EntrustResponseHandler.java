/*
 * Routes replies to the entrust page's requests: a null packet only finishes, an error-free reply
 * for the page's entrust function id shows progress and goes to handleEntrustResult, other
 * error-free replies go to dispatchResponse, and error replies are reported and then finished.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Message;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class EntrustResponseHandler extends ResultHandler {
    final AbstractTradeStockEntrustPage page;

    EntrustResponseHandler(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Message msg) {
        Packet packet = (Packet) msg.obj;
        if (packet == null) {
            onFinish();
        } else if (packet.getErrorNum() == 0) {
            if (packet.getFunctionId() == page.entrustFunctionId) {
                page.setProgressVisible(true);
                page.handleEntrustResult(packet);
            } else {
                page.dispatchResponse(packet);
            }
        } else {
            this.handleErrorResult(packet);
        }
    }

    @Override
    public void onFinish() {
        // When the page uses pop-up dialogs nothing is posted; otherwise a RefreshRunnable, which
        // calls setProgressVisible(true) on this page, is posted to page.callback.
        if (!page.usePopDialog()) {
            page.callback.post(new RefreshRunnable(this));
        }
    }

    @Override
    protected void handleErrorResult(Packet packet) {
        new FieldParser(packet.getMessageBody()).getErrorInfo();
        packet.getDataPath();
        // Function id 7766 shows its error info in a dialog, 819206 shows nothing, and every other
        // id gets a toast; each path ends in onFinish.
        if (packet.getFunctionId() == 7766) {
            StringUtils.showErrorDialog(packet.getErrorInfo());
        } else if (819206 != packet.getFunctionId()) {
            page.showToast(packet.getErrorInfo());
        }
        onFinish();
    }
}
