/*
 * Handles one successful response on the UI thread. An account-list response rebuilds accountInfo,
 * refills the list, takes the adapter back from the list and schedules the select-all box reset. A
 * transfer response counts one success, drops its position from the pending set and then asks the
 * activity whether the batch is done.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.CheckableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

class FastTransferMessageTask implements Runnable {

    final FastTransferCallback owner;
    final Message message;

    FastTransferMessageTask(FastTransferCallback callback, Message message) {
        this.owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Packet packet = (Packet) message.obj;
        switch (packet.getFunctionId()) {
            case 0x2582:
                owner.activity.dismissProgressDialog();
                owner.activity.accountInfo = new FundListResponse(packet.getData());
                owner.activity.setListData(owner.activity.accountInfo);
                // The adapter is read back from the list after setListData, so it refers to
                // whatever the list now uses.
                owner.activity.adapter = (CheckableListAdapter<SixTradeCheckView>) owner.activity.listView
                        .getAdapter();
                // The 200 ms delay gives the list time to lay out its rows, since the select-all
                // handlers only touch child views that already exist.
                owner.postDelayed(new SelectAllRecheckTask(this), 200L);
                break;
            case 0x2583:
                owner.activity.completedCount++;
                Integer idx = owner.activity.requestIndexMap.get(packet.getSequenceId());
                if (idx != null) {
                    // idx is an Integer, so remove(Object) drops that position value rather than
                    // the element at that index.
                    owner.activity.selectedPositions.remove(idx);
                }
                owner.activity.onAllTransfersDone();
            default:
        }
    }
}
