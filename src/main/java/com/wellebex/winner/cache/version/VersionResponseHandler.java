/*
 * Routes reply packets arriving as Message objects: function ids 300 and 204 go to
 * owner.handleResponse, and 303 is a file download that is either the splash image, written to a
 * local file, or one of three configuration files recognised by the URL stored for it. All other
 * ids are dropped.
 */
package com.wellebex.winner.cache.version;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.core.model.packet.macs.FileDownloadPacket;
import com.wellebex.sdk.net.core.packet.market.MarketInitPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.CheckUtils;
import com.wellebex.winner.navigation.ConfigStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Built with the no-argument Handler constructor, so it must be created on a thread with a Looper
 * and handles its messages on that thread.
 */
class VersionResponseHandler extends Handler {
	
	final AppConfig owner;

	VersionResponseHandler(AppConfig owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null || !(msg.obj instanceof Packet)) {
			return;
		}
        Packet p = (Packet) msg.obj;
        
        // A 5006 reply is only logged with its market count, then dropped by the default branch
        // below.
        if (p.getFunctionId() == 5006) {
        	AppLog.log("初始化 市场数量", new MarketInitPacket(p.getMessageBody()).getMarkets().size() + "");
        }
        
		switch(p.getFunctionId()) {
		case 300:
		case 204:
			owner.handleResponse(p);
			return;
		case 303:
			break;
		default:
			return;
		}
		
		FileDownloadPacket resp = new FileDownloadPacket(p.getMessageBody());
    	ConfigStore store = ConfigStore.getInstance(owner.context);
    	// The splash check comes first: a successful reply to the recorded splash event never
    	// reaches the URL comparisons, and a splashEventId of 0 never matches.
    	if (owner.splashEventId != 0
    			&& owner.splashEventId == p.getEventId()
    			&& p.getReturnCode() == 0) {
    		resp.getContent();
    		store.remove("splash_image_file");
    		byte[] data = resp.getData();
    		
    		try {
    			
				// createNewFile does nothing when the file exists, and FileOutputStream then
				// truncates it, so the newest image replaces the old one.
				File cacheFile = AppCore.getInstance().getContext().getFileStreamPath("hs_splash_image.png");
				cacheFile.createNewFile();
				FileOutputStream out = new FileOutputStream(cacheFile);
				try {
					out.write(data);
					out.flush();
				} finally {
					out.close();
				}
        		
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	} else if (resp.getUrl().equals(store.getString("url_trade_function_config"))) {
    		String jsonStr = resp.getContent();
    		// An empty trade config returns before its URL key is removed, so a later download of
    		// that URL is still recognised.
    		if (CheckUtils.isEmpty(jsonStr)) {
    			return;
    		} else {
    			System.out.println(jsonStr);
    		}
    		store.remove("url_trade_function_config");
    		owner.saveConfig(store, 
    				"trade_config_str", 
    				jsonStr, "");
    		AppCore.getInstance().cacheStore = null;
    		AppCore.getInstance().ensureCacheStore();
    		
    	} else if (resp.getUrl().equals(store.getString("url_quote_moreitem_config"))) {
    		String jsonStr = resp.getContent();
    		store.remove("url_quote_moreitem_config");
    		owner.saveConfig(store, 
    				"quote_config_str", 
    				jsonStr, "");
    		AppCore.getInstance().refreshQuoteItems();
    		
    	} else if (resp.getUrl().equals(store.getString("url_client_info_config"))) {
    		String jsonStr = resp.getContent();
    		store.remove("url_client_info_config");
    		owner.saveConfig(store, 
    				"url_service_str", 
    				jsonStr, "");
    		
    		AppCore.getInstance().ensureQuoteItemsExt();
    		
    	}
	}
	
}
