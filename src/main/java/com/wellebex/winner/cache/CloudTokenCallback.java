/*
 * Stores the received cloud server token in the owner's memoryCache under "cloud_server_token",
 * where CacheManager.get finds it before any file.
 */
package com.wellebex.winner.cache;

import com.wellebex.winner.network.http.packet.TokenListener;

/**
 * @desc 保存云服务器的Token
 */
class CloudTokenCallback implements TokenListener {
    final CacheManager owner;
	
    CloudTokenCallback(CacheManager owner) {
		this.owner = owner;
	}

	@Override
    public void onTokenReceived(String token) {
		this.owner.memoryCache.put("cloud_server_token", token);
    }
}
