/*
 * Handles the reply to the tdc token request: only a status code of 100 has its token parsed by
 * TdcTokenPacket and put into the owner's memoryCache under "tdc_token"; errors and other codes
 * change nothing.
 */
package com.wellebex.winner.cache;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.TdcTokenPacket;

/**
 * @desc 保存tdc的Token
 */
class TdcTokenCallback implements HttpCallback {
	final CacheManager owner;
	
	TdcTokenCallback(CacheManager owner) {
		this.owner = owner;
	}
	
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.getStatusCode() == 100) {
            TdcTokenPacket packet = new TdcTokenPacket(response);
            this.owner.memoryCache.put("tdc_token", packet.getToken());
        }
    }
	
}
