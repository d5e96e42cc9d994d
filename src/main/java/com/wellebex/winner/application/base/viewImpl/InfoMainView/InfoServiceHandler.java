/*
 * Handles network results for the info main view. It hides the activity's loading indicator on
 * finish or success and passes each successful packet to the view. For two function IDs it clears
 * the list on the UI thread before normal dispatch. It also takes messages whose what is 99999 and
 * whose payload is an InfoItem, and shows that item only when it differs from the current one.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoItem;
import com.wellebex.winner.navigation.ResultHandler;

class InfoServiceHandler extends ResultHandler {

    final InfoServiceMainView infoView;

    InfoServiceHandler(InfoServiceMainView infoView) {
        this.infoView = infoView;
    }

    /**
     * Both callbacks cast the view's context to HsMainActivity, so the view must be created with
     * that activity as its context.
     */
    @Override
    public void onFinish() {
        ((HsMainActivity) infoView.context).hideLoading();
    }

    @Override
    public void onSuccess(Message msg) {
        ((HsMainActivity) infoView.context).hideLoading();
        infoView.processPacket((Packet) msg.obj);
    }

    /**
     * The clear is posted to the UI thread rather than done inline, and the packet still goes on
     * to the base dispatch afterwards.
     */
    @Override
    public void dispatchResponse(Packet packet) {
        // 功能号为20526或20527时清空列表
        if (packet.getFunctionId() == 20526
                || packet.getFunctionId() == 20527)
            ((HsMainActivity) infoView.context).runOnUiThread(new ClearHandlerAdapterRunnable(this));
        super.dispatchResponse(packet);
    }

    @Override
    public void handleMessage(Message msg) {
        // A message whose what is 99999 but whose payload is not an InfoItem is dropped here and
        // never reaches the base handler.
        if (msg != null && msg.what == 99999) {
            if (msg.obj != null && msg.obj instanceof InfoItem) {
                InfoItem itemInfo = (InfoItem) msg.obj;
                // An item equal to the current one is ignored, so repeated posts of the same item
                // don't show it again; currentItem is updated only after showItem runs.
                if (infoView.currentItem == null || !infoView.currentItem.equals(itemInfo)) {
                    infoView.showItem(itemInfo);
                    infoView.currentItem = itemInfo;
                }
            }

        } else {
            // Every other message, including null, is handled by the base ResultHandler.
            super.handleMessage(msg);
        }
    }
}
