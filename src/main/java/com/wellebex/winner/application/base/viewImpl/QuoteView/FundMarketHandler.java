/*
 * Handles fund quote replies for the fund market view. Any error reply closes the progress dialog
 * and shows its message. A 650 reply for the current request, or with request id 0, is parsed once
 * and then used to reset the list if asked, set the more-data flag and display the rows.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.body.info.FundQuotePacket;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.navigation.StringUtils;

class FundMarketHandler extends Handler {
    final  FundMarketView view;

    FundMarketHandler(FundMarketView fundmarketview) {
        view = fundmarketview;
    }

    public void handleMessage(Message message) {
        if (message.obj != null && (message.obj instanceof Packet)) {
            Packet packet = (Packet) message.obj;            
            if (packet.getErrorNum() != 0) {
                ((HsMainActivity) view.context).dismissProgressDialog();
                StringUtils.showToast(packet.getErrorInfo());
                return;
            }
            switch (packet.getFunctionId()) {
            default:
                break;

            case 650:
                // Replies to other request ids are ignored and leave the progress dialog open.
                if (view.requestId == packet.getRequestId() || packet.getRequestId() == 0) {
                    ((HsMainActivity) view.context).dismissProgressDialog();
                    FundQuotePacket result = new FundQuotePacket(packet.getBody());
                    // restartList runs before showFundList, so a restart is applied to the same
                    // packet that is then shown.
                    if (view.restartFromTop) {
                        view.restartList(result);
                    }
                    // The cut-off is a fixed 20 rows, not the view's page size: 21 rows sets
                    // hasMoreData, 20 clears it.
                    if (result.getRowCount() > 20) {
                        view.hasMoreData = true;
                    } else {
                        view.hasMoreData = false;
                    }
                    view.showFundList(result);
                }
                break;
            }
        }
    }
}
