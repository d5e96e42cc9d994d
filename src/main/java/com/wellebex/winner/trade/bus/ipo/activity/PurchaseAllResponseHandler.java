/*
 * Dispatches replies to the batch purchase screen's queries by sender id. A reply whose id matches
 * the activity's requestId is the stock-list query: its body is parsed into purchaseList, and row
 * items are built when the list is non-empty. Any other id is matched against the values in
 * amountByCode. The first code found with that id gets the reply's enable_amount stored in
 * textByCode and its row updated, and a reply matching no stored id is dropped.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Map;
import java.util.Set;

/**
 * query 网络回调分发器
 */
class PurchaseAllResponseHandler extends ResultHandler {
    final PurchaseAllActivity activity;

    PurchaseAllResponseHandler(PurchaseAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message msg) {
        Packet packet = (Packet) msg.obj;
        FieldParser rasp = new FieldParser(packet.getBody());
        // 返回请求序号
        int nid = packet.getSenderId();

        if (activity.requestId != nid) {
            Set<Map.Entry<String, Integer>> entries = activity.amountByCode
                    .entrySet();
            for (Map.Entry<String, Integer> entry : entries) {
                String key = entry.getKey();
                int value = entry.getValue();
                if (value == nid) {
                    activity.textByCode.put(key, rasp
                            .getValue("enable_amount"));
                    activity.updateAmount(key);
                    return;
                }
            }
        } else {
            FundListResponse response = new FundListResponse(packet
                    .getBody());
            activity.purchaseList = activity.parseStockList(response);
            if (activity.purchaseList.size() > 0) {
                activity.buildPurchaseItems();
            }
        }

    }

    @Override
    public void dispatchResponse(Packet errorPacket) {
        // Errors are only shown as a toast of the packet's message, and no screen state is
        // changed.
        StringUtils.showToast(errorPacket.getErrorMessage());
    }
}
