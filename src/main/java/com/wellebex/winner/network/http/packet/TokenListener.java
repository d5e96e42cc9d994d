package com.wellebex.winner.network.http.packet;

/**
 * Told the token a server hands out.
 */
public interface TokenListener {
	void onTokenReceived(String token);
}
