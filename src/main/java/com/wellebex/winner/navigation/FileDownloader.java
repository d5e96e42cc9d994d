package com.wellebex.winner.navigation;

import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.NetworkSender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches files: over HTTP into a file, reporting progress, or through the server connection
 * (function 303), whose reply goes to the handler.
 */
public class FileDownloader {

	/** Asks the server for the file at the address; the 303 reply comes to the handler. */
	public static int download(String url, Handler handler) {
		Packet packet = new Packet(0, 303);
		packet.setField("url", url);
		return NetworkSender.sendPacket(packet, handler);
	}

	/** Downloads over HTTP into the file, telling the callback each percent and the end. */
	public static void download(String url, File target, DownloadCallback callback) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		InputStream in = null;
		OutputStream out = null;
		try {
			if (conn.getResponseCode() / 100 != 2) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			long total = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			long done = 0;
			int lastPercent = -1;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				done += n;
				if (total > 0 && callback != null) {
					int percent = (int) (done * 100 / total);
					if (percent != lastPercent) {
						lastPercent = percent;
						callback.onDownloadProgress(percent);
					}
				}
			}
			out.flush();
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
			conn.disconnect();
		}
		if (callback != null) {
			callback.onDownloadComplete();
		}
	}
}
