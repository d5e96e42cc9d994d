package com.wellebex.core.comm.base.connection;

/**
 * Told when a connection opens or fails, closes, or reports an error code.
 */
public interface ConnectionListener {
	void onConnectResult(Connection connection, boolean success);

	void onDisconnect(Connection connection);

	void onErrorCode(int code);
}
