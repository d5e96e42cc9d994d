package com.wellebex.winner.navigation;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.protocol.packet.biz.FilePacket;

import java.io.File;
import java.io.FileOutputStream;

class DownloadHandler extends Handler{

	final AdvertiseManager owner;
	
	DownloadHandler(AdvertiseManager owner) {
	      this.owner = owner;
	   }
	
	@Override
	public void handleMessage(Message message) {
		if (message.obj != null && message.obj instanceof Packet) {
			FilePacket filePacket;
			String fileName;
			Packet packet = (Packet)message.obj;
			if (packet.getReturnCode() != 0) {
				AppLog.log("AdvertiseHelper", "download failed " + packet.getErrorInfo());
				this.owner.pendingBitmaps.remove(Integer.valueOf(packet.getEventId()));
			} else {
				if (packet.getFunctionId() == 303) {
					filePacket = new FilePacket(packet.getBody());
					byte[] data = filePacket.getFileData();
					// Slashes are flattened so the cache name is one path segment, e.g.
					// "ad/top.png" becomes "macs_ad_top.png".
					fileName = "macs_" + filePacket.getFileName().replace("/", "_");
					try {
						File file = owner.createCacheFile(fileName);
						FileOutputStream out = new FileOutputStream(file);
						try {
							out.write(data);
							out.flush();
						} finally {
							out.close();
						}
					} catch (Exception e) {
						AppLog.log("AdvertiseHelper", "save macs file failed " + e);
					}

					// Runs after the write attempt whether or not the write succeeded.
					owner.updatePendingBitmap(fileName, packet.getEventId());
				}

				this.owner.pendingBitmaps.remove(Integer.valueOf(packet.getEventId()));
			}

		}
	}
}
