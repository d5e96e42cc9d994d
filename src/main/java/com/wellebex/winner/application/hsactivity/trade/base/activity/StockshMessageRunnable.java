/*
 * Processes one reply packet on the UI thread. It closes the progress dialog and shows the error
 * text as a short toast when the reply failed. For an error-free function 407 reply with data, it
 * updates the current account's sign info, copies four statuses onto the activity and posts
 * SignStatusUpdater to display them.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.packet.common.trade.stock.SignInfoPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.AccountUtils;

class StockshMessageRunnable implements Runnable {
    final StockshMessageHandler handler;
    final Message message;

    StockshMessageRunnable(StockshMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        Packet packet = (Packet) this.message.obj;
        handler.activity.dismissProgressDialog();
        // The message object is cast and used without a null check, so it must carry a Packet.
        if (packet.getErrorNum() != 0) {
            Toast.makeText(handler.activity, packet.getErrorInfo(), Toast.LENGTH_SHORT).show();
        } else {
            byte[] data = packet.getData();
            if (data != null && packet.getFunctionId() == 407) {
                SignInfoPacket response = new SignInfoPacket(data);
                if (response != null && response.getRecords() != null) {
                    AccountInfo accountInfo = AppCore.getInstance().getStockDataManager().getCurrentAccount();
                    accountInfo.updateSignInfo(response);

                    // Risk statuses and agreement statuses are each read for keys "1" and "2", and
                    // each lookup uses the first account listed for that key, so those lists must
                    // not be empty.
                    handler.activity.feedBackStatus = accountInfo.getRiskSignStatus("1",
                            AccountUtils.getMarketAccounts("1").get(0));
                    handler.activity.telStatus = accountInfo.getRiskSignStatus("2",
                            AccountUtils.getMarketAccounts("2").get(0));
                    handler.activity.disclaimerStatus = accountInfo.getAgreementSignStatus("1",
                            AccountUtils.getMarketAccounts("1").get(0));
                    handler.activity.aboutStatus = accountInfo.getAgreementSignStatus("2",
                            AccountUtils.getMarketAccounts("2").get(0));

                    // Posting through the handler queues the display step as a separate message
                    // instead of running it inside this runnable.
                    handler.post(new SignStatusUpdater(this));
                }
            }
        }
    }
}
