/*
 * Handles packets arriving on AppCore's messageHandler and writes the results straight into
 * AppCore's shared fields. Market-init replies are kept and their market count is logged, config
 * replies update AppConfig, and server-address replies fill the primary or secondary IP.
 */
package com.wellebex.winner.application.base;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.net.core.packet.market.MarketInitPacket;
import com.wellebex.sdk.net.core.packet.system.ServerAddressPacket;
import com.wellebex.sdk.net.core.packet.system.SystemInfoPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.AppLog;

class AppMessageHandler extends Handler{

    final AppCore app;

    AppMessageHandler(AppCore app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        if ((msg.obj != null)&&(msg.obj instanceof Packet)) {
            Packet packet = (Packet) msg.obj;
            // This check stands apart from the if/else chain below, so a 5006 packet is still
            // tested against the other ids.
            if (packet.getFunctionId() == 5006) {
                app.lastPushMessage = packet;
                MarketInitPacket mAnsData = new MarketInitPacket(packet.getBody());
                AppLog.log("初始化 市场数量", mAnsData.getMarkets() == null ? "null" : mAnsData.getMarkets().size() + "");
            }
            if (packet.getFunctionId() == 300) {
                app.configManager.update(packet);
            }
            else if (232 == packet.getFunctionId()) {
                ServerAddressPacket packetproxy = new ServerAddressPacket(packet.getBody());
                String ip =  packetproxy.getAddress();
                // A reply fills only the slot whose pending request id it matches; resetting that
                // id to -1 keeps a repeated reply with the same id from matching again.
                if (packet.getRequestId()==app.primaryRequestId) {
                    app.primaryRequestId = -1;
                    AppCore.primaryServerIp = ip;
                }
                else if (packet.getRequestId()== app.secondaryRequestId) {
                    app.secondaryRequestId = -1;
                    AppCore.secondaryServerIp = ip;
                }
            }
            else if (654 == packet.getFunctionId()) {
                new SystemInfoPacket(packet.getBody());
            }
        }
    }
}
