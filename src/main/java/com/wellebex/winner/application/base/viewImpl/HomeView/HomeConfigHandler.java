/*
 * Dispatches HomeConfigView's messages: what 825, sent by HomeRefreshListener, ends the
 * pull-to-refresh; a Packet payload goes to every component in list order; any other message hides
 * the loading indicator.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.home.components.BaseHomeComponent;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

class HomeConfigHandler extends Handler {
    final HomeConfigView owner;

    HomeConfigHandler(HomeConfigView view) {
        owner = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 825) {
            owner.refreshScrollView.onRefreshComplete();
            return;
        }
        if (msg.obj instanceof Packet) {
            Packet response = (Packet) msg.obj;
            for (BaseHomeComponent component : owner.components) {
                component.onPacketReceived(response);
            }
            return;
        }
        // The cast throws when the context is not an HsMainActivity, and that exception is
        // dropped.
        try {
            ((HsMainActivity) owner.context).hideLoading();
        } catch (Exception ignored) {
        }
    }
}
